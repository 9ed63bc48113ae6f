/*
 * Supplies a GLSL fragment shader that picks, per pixel, whichever of two images has the greater
 * weighted brightness, along with name strings, through BlendFilter getter overrides. A top alpha
 * under 0.003 passes the bottom through. Otherwise the shader compares the dot products of each
 * layer's RGB with fixed weights and copies the top's RGB only when it is strictly brighter. It
 * keeps the bottom's alpha, mixes from the bottom by uIntensity, and clamps.
 */
package app.render.effect.shader.blend;

import app.render.effect.shader.BlendFilter;

public final class LighterColorBlend extends BlendFilter {
    public final String tag = LighterColorBlend.class.getSimpleName();
    public final String name = "LighterColorBlend";
    /**
     * Whole colours are swapped rather than single channels. Bottom (1, 0, 0) scores 0.2126 and
     * top (0, 1, 0) scores 0.7152, so the top's RGB is taken. On equal scores the strict less-than
     * keeps the bottom. Alpha always comes from the bottom, because blend starts as a copy of it.
     */
    public final String fragmentShader = "\n" +
            "                precision mediump float;\n" +
            "                \n" +
            "                varying highp vec2 vTextureCoord0;\n" +
            "                varying highp vec2 vTextureCoord1;\n" +
            "    \n" +
            "                uniform sampler2D uTexture0;\n" +
            "                uniform sampler2D uTexture1;\n" +
            "    \n" +
            "                uniform float uIntensity;\n" +
            "    \n" +
            "                void main()\n" +
            "                {\n" +
            "                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                      \n" +
            "                    vec3 lum = vec3(0.2126, 0.7152, 0.0722);\n" +
            "                    vec4 blend = bottom;\n" +
            "                    if (dot(bottom.rgb, lum)<dot(top.rgb, lum)) {\n" +
            "                        blend.rgb = top.rgb;\n" +
            "                    }\n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                            \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";

    @Override
    public String getTag() {
        // Returns the simple class name, the same text as name.
        return tag;
    }

    @Override
    public String getFragmentShader() {
        // Every call returns the same shader string, which declares the uniforms uTexture0,
        // uTexture1 and uIntensity.
        return fragmentShader;
    }

    @Override
    public String getName() {
        return name;
    }
}
