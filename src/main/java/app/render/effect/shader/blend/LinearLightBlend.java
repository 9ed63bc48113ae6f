/*
 * Supplies a linear light fragment shader source to BlendFilter, with a tag taken from the class's
 * simple name and a fixed display name, via getTag, getFragmentShader and getName. The shader
 * samples bottom from uTexture0 and top from uTexture1, and uIntensity scales how far each pixel
 * moves from bottom toward the blended color.
 */
package app.render.effect.shader.blend;

import app.render.effect.shader.BlendFilter;

/**
 * The blend keeps bottom.a. A top alpha under 0.003 skips the blend entirely.
 */
public final class LinearLightBlend extends BlendFilter {

    /**
     * Computed per instance at construction from the runtime class name.
     */
    public final String TAG = LinearLightBlend.class.getSimpleName();

    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * Per channel, bottom + 2*top - top.a, clamped to 0..1 before the mix with uIntensity. For
     * example, with top.a 1 and bottom 0.4, top 0.5 leaves 0.4 unchanged, while top 0.8 gives 0.4
     * + 1.6 - 1 = 1.0.
     */
    public final String FRAGMENT_SHADER = "\n                precision mediump float;\n                \n                varying highp vec2 vTextureCoord0;\n                varying highp vec2 vTextureCoord1;\n    \n                uniform sampler2D uTexture0;\n                uniform sampler2D uTexture1;\n     \n                uniform float uIntensity;\n     \n                void main()\n                {\n                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n                    \n                    if (0.003 > top.a) {\n                        gl_FragColor = bottom;\n                        return;\n                    }\n                                          \n                    highp float r = bottom.r + 2.0*top.r - top.a;\n                    highp float g = bottom.g + 2.0*top.g - top.a;\n                    highp float b = bottom.b + 2.0*top.b - top.a;\n\n                    vec3 rgb = clamp(vec3(r,g,b), vec3(0.0), vec3(1.0));\n\n                    vec4 blend = vec4(rgb, bottom.a);\n\n                    vec4 final = mix(bottom, blend, uIntensity);\n                    final  = clamp(final, vec4(0.0), vec4(1.0));\n                            \n                    gl_FragColor = final;\n                }\n                ";

    /**
     * Top 0.5 at full alpha is neutral; below it the channel darkens, e.g. top.a 1, bottom 0.4 and
     * top 0.2 give 0.4 + 0.4 - 1 = -0.2, clamped to 0. The per-channel sums are computed in highp
     * before that clamp.
     */
    @Override
    public String getFragmentShader() {
        return FRAGMENT_SHADER;
    }

    /**
     * Fixed display name, independent of the class name held in TAG.
     */
    public final String NAME = "LinearLightBlend";

    @Override
    public String getName() {
        return NAME;
    }
}
