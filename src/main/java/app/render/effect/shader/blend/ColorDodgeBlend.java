/*
 * Supplies a GLSL fragment shader that color-dodges a top texture onto a bottom texture, and
 * reports its tag and name through the BlendFilter overrides. The shader samples uTexture0 as the
 * bottom layer and uTexture1 as the top layer. Where top alpha is under 0.003, the bottom pixel
 * passes through unchanged. Elsewhere the output keeps bottom's alpha, is mixed from bottom toward
 * the blend by uIntensity, and is clamped to 0..1.
 */
package app.render.effect.shader.blend;

import app.render.effect.shader.BlendFilter;

public final class ColorDodgeBlend extends BlendFilter {

    public final String TAG = ColorDodgeBlend.class.getSimpleName();

    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * Top color is divided by its alpha, with that alpha floored at 0.01, and the result is capped
     * at 0.99, so 1.0 - overlayRGB stays at least 0.01; top.rgb 0.4 at alpha 0.5 gives 0.8 and a
     * denominator of 0.2. Per channel, step selects secondBlendColor where top.a*bottom.a is at
     * least top.rgb*bottom.a + bottom.rgb*top.a, and firstBlendColor otherwise.
     */
    public final String FRAGMENT_SHADER = "\n                precision mediump float;\n     \n                varying highp vec2 vTextureCoord0;\n                varying highp vec2 vTextureCoord1;\n     \n                uniform sampler2D uTexture0;\n                uniform sampler2D uTexture1;\n     \n                uniform float uIntensity;\n     \n                void main()\n                {\n                    vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n                    vec4 top = texture2D(uTexture1, vTextureCoord1);\n                    \n                    if (0.003 > top.a) {\n                        gl_FragColor = bottom;\n                        return;\n                    }\n                               \n                    vec3 baseOverlayAlphaProduct = vec3(top.a * bottom.a);\n                    vec3 rightHandProduct = top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a);\n         \n                    vec3 firstBlendColor = baseOverlayAlphaProduct + rightHandProduct;\n                    vec3 overlayRGB = clamp((top.rgb / clamp(top.a, 0.01, 1.0)) * step(0.0, top.a), 0.0, 0.99);\n         \n                    vec3 secondBlendColor = (bottom.rgb * top.a) / (1.0 - overlayRGB) + rightHandProduct;\n         \n                    vec3 colorChoice = step((top.rgb * bottom.a + bottom.rgb * top.a), baseOverlayAlphaProduct);\n         \n                    vec4 blend = vec4(mix(firstBlendColor, secondBlendColor, colorChoice), bottom.a);\n                    \n                    vec4 final = mix(bottom, blend, uIntensity);\n                    final  = clamp(final, vec4(0.0), vec4(1.0));\n        \n                    gl_FragColor = final;\n                }\n                ";

    @Override
    public String getFragmentShader() {
        return FRAGMENT_SHADER;
    }

    public final String NAME = "ColorDodgeBlend";

    @Override
    public String getName() {
        return NAME;
    }
}
