/*
 * Supplies a GLSL fragment shader that overlays a top texture onto a bottom texture, and reports
 * its tag and name through the BlendFilter overrides. The shader samples uTexture0 as the bottom
 * layer and uTexture1 as the top layer. Where top alpha is under 0.003, the bottom pixel passes
 * through unchanged. Other pixels get a per-channel blend that keeps bottom's alpha, is mixed from
 * bottom by uIntensity, and is clamped to 0..1.
 */
package app.render.effect.shader.blend;

import app.render.effect.shader.BlendFilter;

public final class OverlayBlend extends BlendFilter {

    public final String TAG = OverlayBlend.class.getSimpleName();

    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * Each of r, g and b is tested against bottom alpha. Where twice the bottom channel is below
     * bottom.a, the multiply form 2*top*bottom is used. Otherwise the screen-like form
     * top.a*bottom.a - 2*(bottom.a - bottom)*(top.a - top) is used. Both forms add top*(1 -
     * bottom.a) + bottom*(1 - top.a). With bottom.r 0.2, bottom.a 1, top.r 0.5 and top.a 1, the
     * test 0.4 < 1 selects the first branch and ra = 0.2. A uIntensity of 0 returns bottom and 1
     * returns the full blend.
     */
    public final String FRAGMENT_SHADER = "\n                precision mediump float;\n                \n                varying highp vec2 vTextureCoord0;\n                varying highp vec2 vTextureCoord1;\n    \n                uniform sampler2D uTexture0;\n                uniform sampler2D uTexture1;\n     \n                uniform float uIntensity;\n     \n                void main()\n                {\n                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n                    \n                    if (0.003 > top.a) {\n                        gl_FragColor = bottom;\n                        return;\n                    }\n                               \n                    mediump float ra;\n                    if (2.0 * bottom.r < bottom.a) {\n                        ra = 2.0 * top.r * bottom.r + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n                    } else {\n                        ra = top.a * bottom.a - 2.0 * (bottom.a - bottom.r) * (top.a - top.r) + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n                    }\n         \n                    mediump float ga;\n                    if (2.0 * bottom.g < bottom.a) {\n                        ga = 2.0 * top.g * bottom.g + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n                    } else {\n                        ga = top.a * bottom.a - 2.0 * (bottom.a - bottom.g) * (top.a - top.g) + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n                    }\n         \n                    mediump float ba;\n                    if (2.0 * bottom.b < bottom.a) {\n                        ba = 2.0 * top.b * bottom.b + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n                    } else {\n                        ba = top.a * bottom.a - 2.0 * (bottom.a - bottom.b) * (top.a - top.b) + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n                    }\n         \n                    vec4 blend = vec4(ra, ga, ba, bottom.a);\n                    \n                    vec4 final = mix(bottom, blend, uIntensity);\n                    final  = clamp(final, vec4(0.0), vec4(1.0));\n                            \n                    gl_FragColor = final;\n                }\n                ";

    @Override
    public String getFragmentShader() {
        return FRAGMENT_SHADER;
    }

    public final String NAME = "OverlayBlend";

    @Override
    public String getName() {
        return NAME;
    }
}
