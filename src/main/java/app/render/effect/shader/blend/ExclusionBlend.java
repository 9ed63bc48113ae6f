/*
 * Supplies a GLSL fragment shader that applies an exclusion blend of a top image (uTexture1) over
 * a bottom image (uTexture0), along with name strings, through BlendFilter getter overrides. Top
 * pixels with alpha under 0.003 leave the bottom untouched. Otherwise the shader evaluates the
 * formula quoted in its own comment, with top as S and bottom as D, and keeps the bottom's alpha.
 * It then blends from the bottom toward that result by uIntensity and clamps every component to
 * 0..1.
 */
package app.render.effect.shader.blend;

import app.render.effect.shader.BlendFilter;

public final class ExclusionBlend extends BlendFilter {
    public final String tag = ExclusionBlend.class.getSimpleName();
    public final String name = "ExclusionBlend";
    /**
     * With both alphas at 1 the formula reduces to top + bottom − 2·top·bottom. For example, top
     * 0.8 and bottom 0.3 give 1.1 − 0.48 = 0.62, while a black top (0) leaves the bottom as it is.
     * Values of uIntensity outside 0..1 extrapolate, and the final clamp bounds the result.
     */
    public final String fragmentShader = "\n" +
            "                precision mediump float;\n" +
            "                  \n" +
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
            "                               \n" +
            "                    //     Dca = (Sca.Da + Dca.Sa - 2.Sca.Dca) + Sca.(1 - Da) + Dca.(1 - Sa)\n" +
            "         \n" +
            "                    vec4 blend = vec4((top.rgb * bottom.a + bottom.rgb * top.a - 2.0 * top.rgb * bottom.rgb) + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a), bottom.a);\n" +
            "                \n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                            \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";

    @Override
    public String getTag() {
        // Holds the simple class name, so it reads the same as name.
        return tag;
    }

    @Override
    public String getFragmentShader() {
        // The shader declares uTexture0, uTexture1 and uIntensity, and a linked vertex stage must
        // declare matching vTextureCoord0 and vTextureCoord1 varyings.
        return fragmentShader;
    }

    @Override
    public String getName() {
        return name;
    }
}
