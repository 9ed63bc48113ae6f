/*
 * Supplies a fragment shader that divides the bottom image (uTexture0) by the top image
 * (uTexture1) on premultiplied colors and fades the result in by uIntensity. The getters return
 * the stored source and names. The two texture coordinates arrive as varyings from the vertex
 * stage.
 */
package app.render.effect.shader.blend;

import app.render.effect.shader.BlendFilter;

public final class DivideBlend extends BlendFilter {

    public final String className = DivideBlend.class.getSimpleName();

    public final String name = "DivideBlend";

    /**
     * Per channel the unpremultiplied quotient bottom/top is capped at 1. The test bottom.r/top.r
     * > bottom.a/top.a detects the cap and gives top.a*bottom.a; otherwise the result is
     * bottom.r*top.a*top.a/top.r. The top*(1-bottom.a) and bottom*(1-top.a) terms add the
     * uncovered parts, and alpha is the union top.a+bottom.a-top.a*bottom.a. With both alphas 1
     * and bottom.r 0.5, top.r 0.8 gives 0.625, and top.r 0.25 caps at 1.0. Top pixels under 0.003
     * alpha return the bottom. uIntensity 0 keeps the bottom and 1 gives the full blend, and the
     * clamp holds channels in 0..1.
     */
    public final String fragmentShader = "\n"
            + "                precision mediump float;\n"
            + "                 \n"
            + "                varying highp vec2 vTextureCoord0;\n"
            + "                varying highp vec2 vTextureCoord1;\n"
            + "    \n"
            + "                uniform sampler2D uTexture0;\n"
            + "                uniform sampler2D uTexture1;\n"
            + "     \n"
            + "                uniform float uIntensity;\n"
            + "     \n"
            + "                void main()\n"
            + "                {\n"
            + "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n"
            + "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n"
            + "                    \n"
            + "                    if (0.003 > top.a) {\n"
            + "                        gl_FragColor = bottom;\n"
            + "                        return;\n"
            + "                    }\n"
            + "                              \n"
            + "                    mediump float ra;\n"
            + "                    if (top.a == 0.0 || ((bottom.r / top.r) > (bottom.a / top.a)))\n"
            + "                        ra = top.a * bottom.a + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n"
            + "                    else\n"
            + "                        ra = (bottom.r * top.a * top.a) / top.r + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n"
            + "                        \n"
            + "                    mediump float ga;\n"
            + "                    if (top.a == 0.0 || ((bottom.g / top.g) > (bottom.a / top.a)))\n"
            + "                        ga = top.a * bottom.a + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n"
            + "                    else\n"
            + "                        ga = (bottom.g * top.a * top.a) / top.g + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n"
            + "    \n"
            + "                    mediump float ba;\n"
            + "                    if (top.a == 0.0 || ((bottom.b / top.b) > (bottom.a / top.a)))\n"
            + "                        ba = top.a * bottom.a + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n"
            + "                    else\n"
            + "                        ba = (bottom.b * top.a * top.a) / top.b + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n"
            + "    \n"
            + "                    mediump float a = top.a + bottom.a - top.a * bottom.a;\n"
            + "       \n"
            + "                    vec4 blend = vec4(ra, ga, ba, a);\n"
            + "                    \n"
            + "                    vec4 final = mix(bottom, blend, uIntensity);\n"
            + "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n"
            + "                            \n"
            + "                    gl_FragColor = final;                    \n"
            + "                }\n"
            + "                ";

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getClassName() {
        return className;
    }
}
