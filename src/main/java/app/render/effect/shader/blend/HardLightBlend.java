/*
 * Supplies a GLSL fragment shader for hard light, where the top layer (uTexture1) decides per
 * channel whether the bottom (uTexture0) is multiplied or screened. It passes the shader, with a
 * tag and a name, to the BlendFilter base through the getters. Red, green and blue repeat the same
 * two-branch formula with only the component letter changed, so an edit to one channel has to be
 * made in all three to keep them consistent.
 */
package app.render.effect.shader.blend;

import app.render.effect.shader.BlendFilter;

public final class HardLightBlend extends BlendFilter {

    /**
     * A top channel whose double is below top alpha takes the multiply branch, 2·top·bottom.
     * Otherwise it takes the screen branch, topA·bottomA − 2(bottomA − bottom)(topA − top). Both
     * branches add the uncovered parts top·(1 − bottomA) and bottom·(1 − topA). With both layers
     * opaque, top 0.25 over bottom 0.6 gives 0.3, and top 0.75 over 0.6 gives 1 − 2·0.4·0.25 =
     * 0.8. The result keeps bottom alpha, is mixed from the bottom by uIntensity and is clamped to
     * 0..1. Top alpha below 0.003 returns the bottom instead.
     */
    public final String
            TAG = HardLightBlend.class.getSimpleName(),
            NAME = "HardLightBlend",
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
                    "    \n" +
                    "                const highp vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                    "    \n" +
                    "                void main()\n" +
                    "                {\n" +
                    "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
                    "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
                    "                    \n" +
                    "                    if (0.003 > top.a) {\n" +
                    "                        gl_FragColor = bottom;\n" +
                    "                        return;\n" +
                    "                    }\n" +
                    "                          \n" +
                    "                    highp float ra;\n" +
                    "                    if (2.0 * top.r < top.a) {\n" +
                    "                        ra = 2.0 * top.r * bottom.r + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n" +
                    "                    } else {\n" +
                    "                        ra = top.a * bottom.a - 2.0 * (bottom.a - bottom.r) * (top.a - top.r) + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n" +
                    "                    }\n" +
                    "         \n" +
                    "                    highp float ga;\n" +
                    "                    if (2.0 * top.g < top.a) {\n" +
                    "                        ga = 2.0 * top.g * bottom.g + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n" +
                    "                    } else {\n" +
                    "                        ga = top.a * bottom.a - 2.0 * (bottom.a - bottom.g) * (top.a - top.g) + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n" +
                    "                    }\n" +
                    "         \n" +
                    "                    highp float ba;\n" +
                    "                    if (2.0 * top.b < top.a) {\n" +
                    "                        ba = 2.0 * top.b * bottom.b + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n" +
                    "                    } else {\n" +
                    "                        ba = top.a * bottom.a - 2.0 * (bottom.a - bottom.b) * (top.a - top.b) + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n" +
                    "                    }\n" +
                    "         \n" +
                    "                    vec4 blend = vec4(ra, ga, ba, bottom.a);\n" +
                    "                    \n" +
                    "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
                    "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
                    "                            \n" +
                    "                    gl_FragColor = final;\n" +
                    "                }\n" +
                    "                ";

    /**
     * Derived from the simple class name, so a class rename changes the tag but not NAME.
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
