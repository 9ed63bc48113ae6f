package app.render.filter.StickerItem;

import app.render.filter.geometry.FilterProgram;

import kotlin.collections.MapsKt;

/**
 * Contrast: each RGB channel moves away from (or towards) mid-grey by the factor filter_contrast,
 * so 1 keeps the image and 1.2 turns red 0.75 into 0.8. Alpha is kept.
 */
public final class ContrastProgram extends FilterProgram {

    public ContrastProgram() {
        super(VERTEX_SHADER,
                "\n        varying highp vec2 textureCoordinate;\n\n        uniform sampler2D inputImageTexture;\n        uniform lowp float filter_contrast;\n\n        void main()\n        {\n            lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n            gl_FragColor = vec4(((textureColor.rgb - vec3(0.5)) * filter_contrast + vec3(0.5)), textureColor.w);\n        }\n        ",
                MapsKt.mapOf(kotlin.TuplesKt.to("filter_contrast", 1f)));
    }
}
