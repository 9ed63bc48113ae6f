/*
 * Supplies a GLSL fragment shader that applies a hard-mix blend of a top image (uTexture1) over a
 * bottom image (uTexture0), along with name strings, through BlendFilter getter overrides. Where
 * the top's alpha is under 0.003 the bottom passes through. Otherwise each colour channel is
 * thresholded to either 0 or the product of the two alphas, the uncovered parts of each layer are
 * added back, and the bottom's alpha is kept. Finally the shader mixes from the bottom by
 * uIntensity and clamps.
 */
package app.render.effect.shader.blend;

import app.render.effect.shader.BlendFilter;

public final class HardMixBlend extends BlendFilter {
    public final String tag = HardMixBlend.class.getSimpleName();
    public final String name = "HardMixBlend";
    /**
     * A channel becomes a = bottom.a·top.a when the cross-weighted sum bottom·top.a + top·bottom.a
     * reaches a, and 0 otherwise; the comparison is inclusive, so an exact tie picks a. With both
     * alphas at 1, bottom 0.3 and top 0.8 sum to 1.1 ≥ 1, giving 1. Bottom 0.3 and top 0.5 sum to
     * 0.8 < 1, giving 0. The alpha-complement terms then vanish, so the output is pure 0 or 1 per
     * channel before the intensity mix.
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
            "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                                          \n" +
            "                    highp vec3 sum = bottom.rgb*top.a + top.rgb*bottom.a;\n" +
            "                    highp float a = bottom.a*top.a;\n" +
            "                    highp float r;\n" +
            "                    if (sum.r >= a) {\n" +
            "                        r = a;\n" +
            "                    } else {\n" +
            "                        r = 0.0;\n" +
            "                    }\n" +
            "                    highp float g;\n" +
            "                    if (sum.g >= a) {\n" +
            "                        g = a;\n" +
            "                    } else {\n" +
            "                        g = 0.0;\n" +
            "                    }\n" +
            "                    highp float b;\n" +
            "                    if (sum.b >= a) {\n" +
            "                        b = a;\n" +
            "                    } else {\n" +
            "                        b = 0.0;\n" +
            "                    }\n" +
            "                    vec3 rgb = clamp(vec3(r,g,b), vec3(0.0), vec3(1.0)) + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a);\n" +
            "\n" +
            "                    vec4 blend = vec4(rgb, bottom.a);\n" +
            "\n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                            \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";

    @Override
    public String getTag() {
        // Returns the simple class name, the same text as name.
        return tag;
    }

    @Override
    public String getFragmentShader() {
        // Every call returns the same string held in the field.
        return fragmentShader;
    }

    @Override
    public String getName() {
        return name;
    }
}
