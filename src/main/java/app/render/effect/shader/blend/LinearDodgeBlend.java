/*
 * Supplies a linear dodge fragment shader to the BlendFilter base as a GLSL source string, along
 * with a display name and the class's simple name, through three getter overrides. The shader
 * reads the bottom layer from uTexture0 at vTextureCoord0 and the top layer from uTexture1 at
 * vTextureCoord1. The float uniform uIntensity decides how far each pixel moves from bottom toward
 * the sum.
 */
package app.render.effect.shader.blend;

import app.render.effect.shader.BlendFilter;

/**
 * Adds the top color to the bottom per channel, capped at 1, and keeps the bottom alpha. Top
 * pixels under 0.003 alpha leave the bottom as is. uIntensity mixes between the bottom (0) and the
 * sum (1): bottom 0.6 plus top 0.5 caps at 1.0, and intensity 0.5 then yields 0.8.
 */
public final class LinearDodgeBlend extends BlendFilter {

    /**
     * Holds the runtime simple name, so renaming the class changes what getClassName returns.
     */
    public final String className = LinearDodgeBlend.class.getSimpleName();

    public final String name = "LinearDodgeBlend";

    /**
     * Top alpha only gates the early return: above 0.003 the full top.rgb is added whatever its
     * alpha. The sum is clamped before the mix and the mix is clamped again, which only matters
     * when uIntensity is outside 0..1, e.g. intensity 1.5 with bottom 0.6 and blend 1.0 gives 1.2,
     * clamped to 1.0.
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
            + "                    vec4 blend = vec4(clamp(bottom.rgb + top.rgb, vec3(0.0), vec3(1.0)), bottom.a);\n"
            + "                    vec4 final = mix(bottom, blend, uIntensity);\n"
            + "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n"
            + "                            \n"
            + "                    gl_FragColor = final;\n"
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
