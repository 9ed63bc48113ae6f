/*
 * Supplies a GLSL fragment shader that applies a linear-burn blend of a top image (uTexture1) over
 * a bottom image (uTexture0), along with name strings, through BlendFilter getter overrides. Where
 * the top's alpha is under 0.003 the bottom is returned as is. Otherwise each channel becomes
 * bottom + top − top.a, clamped to 0..1, with the bottom's alpha. The shader then mixes from the
 * bottom by uIntensity and clamps again.
 */
package app.render.effect.shader.blend;

import app.render.effect.shader.BlendFilter;

public final class LinearBurnBlend extends BlendFilter {
    public final String tag = LinearBurnBlend.class.getSimpleName();
    public final String name = "LinearBurnBlend";
    /**
     * With top alpha 1, bottom 0.7 and top 0.6 give 0.7 + 0.6 − 1 = 0.3, while bottom 0.3 and top
     * 0.4 give −0.3, which the inner clamp raises to 0. A top of 1.0 with alpha 1 leaves the
     * bottom channel unchanged.
     */
    public final String fragmentShader = "\n" +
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
            "                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                              \n" +
            "                    vec4 blend = vec4(clamp(bottom.rgb + top.rgb - vec3(1.0)*top.a, vec3(0.0), vec3(1.0)), bottom.a);\n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                            \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";


    @Override
    public String getTag() {
        // Holds the simple class name, the same text as name.
        return tag;
    }

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    @Override
    public String getName() {
        // Returns the literal, which reads the same as getTag.
        return name;
    }
}
