/*
 * Supplies a GLSL fragment shader for pin light, which per channel either keeps the bottom
 * (uTexture0) or replaces it with a value driven by the top (uTexture1). It exposes the shader
 * with a tag and a name through the BlendFilter getters. Top alpha below 0.003 returns the bottom
 * pixel unchanged. Otherwise uIntensity mixes the bottom toward the result, and the output is
 * clamped to 0..1.
 */
package app.render.effect.shader.blend;

import app.render.effect.shader.BlendFilter;

public final class PinLightBlend extends BlendFilter {

    /**
     * When twice a top channel exceeds top alpha, the channel becomes max(bottom·topA,
     * bottomA·(2·top − topA)), which can only lift the bottom. Otherwise it becomes
     * min(bottom·topA, bottomA·2·top), which can only lower it. With both layers opaque, top 0.8
     * over bottom 0.3 gives max(0.3, 0.6) = 0.6, and top 0.2 over 0.7 gives min(0.7, 0.4) = 0.4.
     * The three values are clamped to 0..topA before top·(1 − bottomA) and bottom·(1 − topA) are
     * added. Alpha stays the bottom's.
     */
    public final String
            TAG = PinLightBlend.class.getSimpleName(),
            NAME = "PinLightBlend",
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
                    "                      \n" +
                    "                    highp float r;\n" +
                    "                    if (2.0*top.r > top.a) {\n" +
                    "                        r = max(bottom.r*top.a, bottom.a*(2.0*top.r - top.a));\n" +
                    "                    } else {\n" +
                    "                        r = min(bottom.r*top.a, bottom.a*(2.0*top.r));\n" +
                    "                    }\n" +
                    "                    highp float g;\n" +
                    "                    if (2.0*top.g > top.a) {\n" +
                    "                        g = max(bottom.g*top.a, bottom.a*(2.0*top.g - top.a));\n" +
                    "                    } else {\n" +
                    "                        g = min(bottom.g*top.a, bottom.a*(2.0*top.g));\n" +
                    "                    }\n" +
                    "                    highp float b;\n" +
                    "                    if (2.0*top.b > top.a) {\n" +
                    "                        b = max(bottom.b*top.a, bottom.a*(2.0*top.b - top.a));\n" +
                    "                    } else {\n" +
                    "                        b = min(bottom.b*top.a, bottom.a*(2.0*top.b));\n" +
                    "                    }\n" +
                    "                    vec3 rgb = clamp(vec3(r,g,b), vec3(0.0), vec3(top.a)) + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a);\n" +
                    "                    vec4 blend = vec4(rgb, bottom.a);\n" +
                    "\n" +
                    "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
                    "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
                    "                            \n" +
                    "                    gl_FragColor = final;\n" +
                    "                }\n" +
                    "                ";

    /**
     * Built from the simple class name, so it changes with a class rename while NAME stays fixed.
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
