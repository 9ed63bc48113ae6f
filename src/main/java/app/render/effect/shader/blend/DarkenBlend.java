/*
 * Supplies a GLSL fragment shader that darkens a bottom image (uTexture0) with a top image
 * (uTexture1), along with two identifying strings, through getters that override BlendFilter. For
 * each pixel the shader returns the bottom colour unchanged where the top's alpha is under 0.003.
 * Otherwise it takes, per channel, the smaller of the two alpha-weighted colours, adds each
 * layer's colour where the other is transparent, and keeps the bottom's alpha. It then mixes from
 * the bottom toward that result by uIntensity and clamps to 0..1.
 */
package app.render.effect.shader.blend;

import app.render.effect.shader.BlendFilter;

public final class DarkenBlend extends BlendFilter {
    public final String tag = DarkenBlend.class.getSimpleName();
    public final String name = "DarkenBlend";
    /**
     * Example with both alphas at 1, bottom red 0.4 and top red 0.6: min(0.6, 0.4) gives 0.4 and
     * both leftover terms are 0, so red stays 0.4. A uIntensity of 0 returns the bottom pixel as
     * is.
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
            "        \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                            \n" +
            "                    vec4 blend = vec4(min(top.rgb * bottom.a, bottom.rgb * top.a) + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a), bottom.a);\n" +
            "                \n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                    \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";

    @Override
    public String getTag() {
        // The value comes from getSimpleName, so it matches the name literal.
        return tag;
    }

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    @Override
    public String getName() {
        // Returns the same text as getTag, but from a literal rather than the class name.
        return name;
    }
}
