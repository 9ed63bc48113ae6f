/*
 * Supplies a GLSL fragment shader that replaces each color channel with the absolute difference of
 * the top (uTexture1) and bottom (uTexture0) samples. It returns the shader with a tag and a name
 * through the BlendFilter getters.
 */
package app.render.effect.shader.blend;

import app.render.effect.shader.BlendFilter;

public final class DifferenceBlend extends BlendFilter {

    /**
     * Swapping the layers leaves the color unchanged: bottom 0.7 with top 0.2 gives 0.5 either
     * way. The result takes the bottom's alpha. Top alpha matters only in the early exit, where a
     * value below 0.003 returns the bottom untouched. uIntensity then mixes the bottom toward the
     * difference, and the output is clamped to 0..1.
     */
    public final String
            TAG = DifferenceBlend.class.getSimpleName(),
            NAME = "DifferenceBlend",
            FRAGMENT_SHADER = "\n" +
                    "                precision mediump float;\n" +
                    "                \n" +
                    "                varying highp vec2 vTextureCoord0;\n" +
                    "                varying highp vec2 vTextureCoord1;\n" +
                    "    \n" +
                    "                uniform sampler2D uTexture0;\n" +
                    "                uniform sampler2D uTexture1;\n" +
                    "     \n" +
                    "                uniform float uIntensity;\n" +
                    "     \n" +
                    "                void main()\n" +
                    "                {\n" +
                    "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
                    "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
                    "                    \n" +
                    "                    if (0.003 > top.a) {\n" +
                    "                        gl_FragColor = bottom;\n" +
                    "                        return;\n" +
                    "                    }\n" +
                    "                      \n" +
                    "                    vec4 blend = vec4(abs(top.rgb - bottom.rgb), bottom.a);\n" +
                    "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
                    "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
                    "                            \n" +
                    "                    gl_FragColor = final;\n" +
                    "                }\n" +
                    "                ";

    /**
     * The tag follows the simple class name, so it stays in step with any rename of the class,
     * unlike the literal NAME.
     */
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
