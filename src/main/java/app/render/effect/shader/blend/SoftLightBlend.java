/*
 * Provides a soft light fragment shader string to BlendFilter together with a display name and
 * class name, returned by getFragmentShader, getName and getClassName. The shader samples bottom
 * from uTexture0 and top from uTexture1, computes the blend, mixes from bottom by uIntensity and
 * clamps the result to 0..1.
 */
package app.render.effect.shader.blend;

import app.render.effect.shader.BlendFilter;

/**
 * The formula runs on all four components, and bottom / bottom.a is the unpremultiplied bottom.
 * For alpha it reduces to top.a + bottom.a - top.a*bottom.a. With both alphas 1, bottom 0.4 and
 * top 0.25 give 0.4*(0.4 + 2*0.25*0.6) = 0.28. Top pixels under 0.003 alpha return the bottom
 * unchanged.
 */
public final class SoftLightBlend extends BlendFilter {

    /**
     * Simple runtime name of the class, returned by getClassName, so it follows any rename.
     */
    public final String className = SoftLightBlend.class.getSimpleName();

    public final String name = "SoftLightBlend";

    /**
     * The blend itself is not clamped; only the mix result is. With both alphas 1, top 0.5 returns
     * bottom unchanged (0.4 gives 0.4*(0.4 + 0.6) = 0.4), and top 0.75 lifts 0.4 to 0.52. The
     * formula divides by bottom.a, and the early return checks only top alpha, so a bottom alpha
     * of 0 still reaches that division.
     */
    public final String fragmentShader = "\n"
            + "                precision mediump float;\n"
            + "                \n"
            + "                varying highp vec2 vTextureCoord0;\n"
            + "                varying highp vec2 vTextureCoord1;\n"
            + "    \n"
            + "                uniform sampler2D uTexture0;\n"
            + "                uniform sampler2D uTexture1;\n"
            + "     \n"
            + "     \n"
            + "                uniform float uIntensity;\n"
            + "     \n"
            + "                void main()\n"
            + "                {\n"
            + "                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n"
            + "                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n"
            + "                    \n"
            + "                    if (0.003 > top.a) {\n"
            + "                        gl_FragColor = bottom;\n"
            + "                        return;\n"
            + "                    }\n"
            + "                              \n"
            + "                    vec4 blend = bottom * (top.a * (bottom / bottom.a) + (2.0 * top * (1.0 - (bottom / bottom.a)))) + top * (1.0 - bottom.a) + bottom * (1.0 - top.a);\n"
            + "                \n"
            + "                    vec4 final = mix(bottom, blend, uIntensity);\n"
            + "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n"
            + "                            \n"
            + "                    gl_FragColor = final;\n"
            + "\n"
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
