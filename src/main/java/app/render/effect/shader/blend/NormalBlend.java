/*
 * Supplies a GLSL fragment shader that lays the top texture (uTexture1) over the bottom
 * (uTexture0) with source-over compositing. It returns the shader with a tag and a name through
 * the BlendFilter getters.
 */
package app.render.effect.shader.blend;

import app.render.effect.shader.BlendFilter;

public final class NormalBlend extends BlendFilter {

    /**
     * Top RGB is added unscaled, so it is taken as already multiplied by its alpha, and the bottom
     * shows through by 1 − top alpha. Alpha combines the same way: top alpha 0.5 over bottom alpha
     * 0.5 gives 0.5 + 0.25 = 0.75. Unlike the other modes here, the output alpha can therefore
     * exceed the bottom's. Top alpha below 0.003 returns the bottom; otherwise the result is mixed
     * by uIntensity and clamped to 0..1.
     */
    public final String
            TAG = NormalBlend.class.getSimpleName(),
            NAME = "NormalBlend",
            FRAGMENT_SHADER = "\n" +
            "            precision mediump float;\n" +
            "                \n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "            varying highp vec2 vTextureCoord1;\n" +
            "    \n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform sampler2D uTexture1;\n" +
            "    \n" +
            "            uniform float uIntensity;\n" +
            "    \n" +
            "            void main()\n" +
            "            {\n" +
            "                lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "    \n" +
            "                if (0.003 > top.a) {\n" +
            "                    gl_FragColor = bottom;\n" +
            "                    return;\n" +
            "                }\n" +
            "    \n" +
            "                vec4 blend;\n" +
            "                blend.rgb = top.rgb + bottom.rgb * (1.0 - top.a);\n" +
            "                blend.a = top.a + bottom.a * (1.0 - top.a);\n" +
            "    \n" +
            "                vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "    \n" +
            "                gl_FragColor = final;\n" +
            "            }\n" +
            "            ";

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
