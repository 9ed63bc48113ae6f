/*
 * Supplies a GLSL fragment shader that color-burns a top texture onto a bottom texture, and hands
 * it, with a tag and a name, to the BlendFilter base through three overridden getters. The shader
 * reads uTexture0 as the bottom layer and uTexture1 as the top, each at its own texture
 * coordinate. uIntensity scales how much of the effect reaches the output.
 */
package app.render.effect.shader.blend;

import app.render.effect.shader.BlendFilter;

/**
 * Color burn per channel: 1 - clamp((1 - bottom) / top, 0, 1), scaled by bottom alpha, plus the
 * parts of each layer the other does not cover. With both layers opaque, bottom 0.6 under top 0.8
 * gives 0.4 / 0.8 = 0.5, so the result is 0.5. The divisor is kept at 0.001 or more, so a black top
 * over white keeps the white.
 */
public final class ColorBurnBlend extends BlendFilter {

    /**
     * Where top alpha is below 0.003, the bottom pixel passes through unchanged. Otherwise the
     * burned color keeps the bottom alpha and is mixed with the bottom by uIntensity: 0 gives the
     * bottom, 1 the full burn, and 0.5 gives 0.55 for the documented example. Every channel, alpha
     * included, is then clamped to 0..1.
     */
    public final String
            TAG = ColorBurnBlend.class.getSimpleName(),
            NAME = "ColorBurnBlend",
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
                    "                                                \n" +
                    "                    mediump vec3 whiteColor = vec3(1.0);\n" +
                    "\n" +
                    "                    vec4 blend;\n" +
                    "                    vec3 temp = clamp((whiteColor - bottom.rgb) / max(top.rgb, vec3(0.001)), vec3(0.0), vec3(1.0));\n" +
                    "                    blend.rgb = (whiteColor - temp)*bottom.a + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a);\n" +
                    "                    blend.a = bottom.a;\n" +
                    "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
                    "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
                    "                    \n" +
                    "                    gl_FragColor = final;\n" +
                    "                }\n" +
                    "                ";

    /**
     * TAG is taken from the class's simple name while NAME is a literal, so renaming the class
     * changes only the tag.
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
