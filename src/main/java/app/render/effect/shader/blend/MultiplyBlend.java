/*
 * Supplies a GLSL fragment shader that multiplies a top image (uTexture1) onto a bottom image
 * (uTexture0), along with name strings, through BlendFilter getter overrides. A top alpha under
 * 0.003 leaves the bottom pixel unchanged. Otherwise the shader forms the product of the two
 * samples, adds each layer where the other is transparent, mixes from the bottom by uIntensity,
 * and clamps to 0..1.
 */
package app.render.effect.shader.blend;

import app.render.effect.shader.BlendFilter;

public final class MultiplyBlend extends BlendFilter {
    public final String tag = MultiplyBlend.class.getSimpleName();
    public final String name = "MultiplyBlend";
    /**
     * The formula is applied to all four components, so the result's alpha is top.a + bottom.a −
     * top.a·bottom.a rather than the bottom's alpha. With both alphas at 1 only the product
     * remains: bottom 0.5 times top 0.8 gives 0.4. A white opaque top returns the bottom.
     */
    public final String fragmentShader = "\n" +
            "                precision mediump float;\n" +
            "                \n" +
            "                uniform sampler2D uTexture0;\n" +
            "                uniform sampler2D uTexture1;\n" +
            "    \n" +
            "                varying highp vec2 vTextureCoord0;\n" +
            "                varying highp vec2 vTextureCoord1;\n" +
            "    \n" +
            "                uniform float uIntensity;\n" +
            "    \n" +
            "                void main()\n" +
            "                {\n" +
            "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "\n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                                \n" +
            "                    vec4 blend = bottom*top + top * (1.0 - bottom.a) + bottom * (1.0 - top.a);\n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                    \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";

    @Override
    public String getTag() {
        // Returns the simple class name held in tag.
        return tag;
    }

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    @Override
    public String getName() {
        // The literal equals the class name returned by getTag.
        return name;
    }
}
