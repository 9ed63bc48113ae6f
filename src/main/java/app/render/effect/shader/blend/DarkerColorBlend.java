/*
 * Supplies a GLSL fragment shader that keeps, per pixel, whichever of the bottom (uTexture0) and
 * top (uTexture1) colors is darker by luminance. It exposes the shader with a tag and a name
 * through the BlendFilter getters.
 */
package app.render.effect.shader.blend;

import app.render.effect.shader.BlendFilter;

public final class DarkerColorBlend extends BlendFilter {

    /**
     * Luminance is the dot product with weights 0.2126, 0.7152 and 0.0722. The whole top RGB
     * replaces the bottom RGB only when the bottom is strictly brighter, so ties keep the bottom,
     * and alpha stays the bottom's. Example: bottom (1,0,0) scores 0.2126 and top (0,0,1) scores
     * 0.0722, so blue wins. Top alpha below 0.003 returns the bottom as is; otherwise the chosen
     * color is mixed with the bottom by uIntensity and clamped to 0..1.
     */
    public final String
            TAG = DarkerColorBlend.class.getSimpleName(),
            NAME = "DarkerColorBlend",
            FRAGMENT_SHADER = "\n" +
                    "                precision mediump float;\n" +
                    "                \n" +
                    "                varying highp vec2 vTextureCoord0;\n" +
                    "                varying highp vec2 vTextureCoord1;\n" +
                    "    \n" +
                    "                uniform sampler2D uTexture0;\n" +
                    "                uniform sampler2D uTexture1;\n" +
                    "    \n" +
                    "                uniform float uIntensity;\n" +
                    "    \n" +
                    "                void main()\n" +
                    "                {\n" +
                    "                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
                    "                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
                    "                    \n" +
                    "                    if (0.003 > top.a) {\n" +
                    "                        gl_FragColor = bottom;\n" +
                    "                        return;\n" +
                    "                    }\n" +
                    "                      \n" +
                    "                    vec3 lum = vec3(0.2126, 0.7152, 0.0722);\n" +
                    "                    vec4 blend = bottom;\n" +
                    "                    if (dot(bottom.rgb, lum)>dot(top.rgb, lum)) {\n" +
                    "                        blend.rgb = top.rgb;\n" +
                    "                    }\n" +
                    "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
                    "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
                    "                            \n" +
                    "                    gl_FragColor = final;\n" +
                    "                }\n" +
                    "                ";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public String getFragmentShader() {
        return FRAGMENT_SHADER;
    }

    @Override
    public String getName() {
        return NAME;
    }
}
