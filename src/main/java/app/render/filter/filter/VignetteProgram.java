package app.render.filter.filter;

import java.util.HashMap;

import app.render.filter.geometry.FilterProgram;

/**
 * Vignette: inside innerRadius (0 the centre, 1 the corners) the image is kept; from there to the
 * corners it darkens smoothly until alpha of it is gone, so alpha 1 makes the corners black.
 */
public final class VignetteProgram extends FilterProgram {

    public VignetteProgram() {
        super(VERTEX_SHADER,
                "\n        varying highp vec2 textureCoordinate;\n\n        uniform sampler2D inputImageTexture;\n        uniform lowp float innerRadius;\n        uniform lowp float alpha;\n\n        void main()\n        {\n            lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n            highp float d = distance(textureCoordinate, vec2(0.5)) / 0.7071;\n            lowp float shade = 1.0 - alpha * smoothstep(innerRadius, 1.0, d);\n            gl_FragColor = vec4(textureColor.rgb * shade, textureColor.w);\n        }\n        ",
                new HashMap<String, Object>());
    }
}
