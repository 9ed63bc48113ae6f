/*
 * Supplies a GLSL fragment shader that screen-blends a top texture over a bottom texture, and
 * reports its tag and name through the BlendFilter overrides.
 */
package app.render.effect.shader.blend;

import app.render.effect.shader.BlendFilter;

public final class ScreenBlend extends BlendFilter {

    public final String TAG = ScreenBlend.class.getSimpleName();

    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * Bottom comes from uTexture0 and top from uTexture1; a top alpha under 0.003 returns bottom
     * unchanged. The screen formula 1 - (1 - top)(1 - bottom) is applied to all four components,
     * alpha included, so top 0.5 over bottom 0.5 gives 0.75. The result is mixed from bottom by
     * uIntensity and clamped to 0..1.
     */
    public final String FRAGMENT_SHADER = "\n                precision mediump float;\n                \n                varying highp vec2 vTextureCoord0;\n                varying highp vec2 vTextureCoord1;\n    \n                uniform sampler2D uTexture0;\n                uniform sampler2D uTexture1;\n    \n                uniform float uIntensity;\n    \n                void main()\n                {\n                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n                    \n                    if (0.003 > top.a) {\n                        gl_FragColor = bottom;\n                        return;\n                    }\n                          \n                    mediump vec4 whiteColor = vec4(1.0);\n                    vec4 blend = whiteColor - ((whiteColor - top) * (whiteColor - bottom));\n                    \n                    vec4 final = mix(bottom, blend, uIntensity);\n                    final  = clamp(final, vec4(0.0), vec4(1.0));\n                            \n                    gl_FragColor = final;\n                }\n                ";

    @Override
    public String getFragmentShader() {
        return FRAGMENT_SHADER;
    }

    public final String NAME = "ScreenBlend";

    @Override
    public String getName() {
        return NAME;
    }
}
