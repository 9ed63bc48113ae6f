package app.render.effect.shader.blend;

import app.render.effect.shader.BlendFilter;

/**
 * Each channel picks a half by its unpremultiplied top value. At or below 0.5 it subtracts,
 * dividing by 2*top; above 0.5 it adds, dividing by 2*(top.a - top). Each divisor is kept at 0.001
 * or more, so a black top over white or a white top over black stays defined. The blended part is
 * clamped to 0..top.a before the top*(1-bottom.a) and bottom*(1-top.a) terms are added, and the
 * output keeps the bottom alpha. With both alphas 1 and bottom 0.5, top 0.25 gives 0.0, top 0.5
 * leaves 0.5 and top 0.75 gives 1.0. Intermediates are highp, since the divisions grow large as top
 * nears 0 or top.a. Top pixels under 0.003 alpha return the bottom, and uIntensity mixes the result
 * in.
 */
public final class VividLightBlend extends BlendFilter {

    public final String className = VividLightBlend.class.getSimpleName();

    public final String name = "VividLightBlend";

    public final String fragmentShader = "\n"
            + "                precision mediump float;\n"
            + "                varying highp vec2 vTextureCoord0;\n"
            + "                varying highp vec2 vTextureCoord1;\n"
            + "    \n"
            + "                uniform sampler2D uTexture0;\n"
            + "                uniform sampler2D uTexture1;\n"
            + "    \n"
            + "                uniform float uIntensity;\n"
            + "    \n"
            + "                void main()\n"
            + "                {\n"
            + "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n"
            + "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n"
            + "                    \n"
            + "                    if (0.003 > top.a) {\n"
            + "                        gl_FragColor = bottom;\n"
            + "                        return;\n"
            + "                    }\n"
            + "                      \n"
            + "                    highp float ra;\n"
            + "                    if (2.0 * top.r <= top.a) {\n"
            + "                        ra = clamp(bottom.r*top.a - (bottom.a - bottom.r)*top.a * (top.a - 2.0*top.r) / max(2.0*top.r, 0.001), 0.0, top.a) + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n"
            + "                    } else {\n"
            + "                        ra = clamp(bottom.r*top.a + (bottom.r*top.a*(2.0*top.r-top.a))/max(2.0*top.a-2.0*top.r, 0.001), 0.0, top.a) + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n"
            + "                    }\n"
            + "         \n"
            + "                    highp float ga;\n"
            + "                    if (2.0 * top.g <= top.a) {\n"
            + "                        ga = clamp(bottom.g*top.a  - (bottom.a - bottom.g)*top.a * (top.a - 2.0*top.g) / max(2.0*top.g, 0.001), 0.0, top.a) + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n"
            + "                    } else {\n"
            + "                        ga = clamp(bottom.g*top.a  + (bottom.g*top.a*(2.0*top.g-top.a))/max(2.0*top.a-2.0*top.g, 0.001), 0.0, top.a) + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n"
            + "                    }\n"
            + "         \n"
            + "                    highp float ba;\n"
            + "                    if (2.0 * top.b <= top.a) {\n"
            + "                        ba = clamp(bottom.b*top.a - (bottom.a - bottom.b)*top.a * (top.a - 2.0*top.b) / max(2.0*top.b, 0.001), 0.0, top.a) + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n"
            + "                    } else {\n"
            + "                        ba = clamp(bottom.b*top.a + (bottom.b*top.a*(2.0*top.b-top.a))/max(2.0*top.a-2.0*top.b, 0.001), 0.0, top.a) + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n"
            + "                    }\n"
            + "         \n"
            + "                    vec4 blend = vec4(ra, ga, ba, bottom.a);\n"
            + "                    \n"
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
