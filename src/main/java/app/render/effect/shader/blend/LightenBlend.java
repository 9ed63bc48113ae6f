/*
 * Supplies a GLSL fragment shader that lightens a bottom image (uTexture0) with a top image
 * (uTexture1), along with name strings, through BlendFilter getter overrides. For each pixel, a
 * top alpha under 0.003 leaves the bottom as is. Otherwise the shader takes the component-wise
 * maximum of the two samples, mixes from the bottom toward it by uIntensity, and clamps to 0..1.
 */
package app.render.effect.shader.blend;

import app.render.effect.shader.BlendFilter;

public final class LightenBlend extends BlendFilter {
    public final String tag = LightenBlend.class.getSimpleName();
    public final String name = "LightenBlend";
    /**
     * Unlike the other blends in this package, max is applied to all four components, so alpha can
     * rise too. For example, bottom (0.2, 0.5, 0.9, 1.0) and top (0.6, 0.3, 0.1, 0.8) give (0.6,
     * 0.5, 0.9, 1.0). The top's alpha does not weight the colours here.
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
            "    \n" +
            "                    vec4 blend = max(bottom, top);\n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                            \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";

    @Override
    public String getTag() {
        // Returns the simple class name held in tag.
        return tag;
    }

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    @Override
    public String getName() {
        // The literal matches the class name returned by getTag.
        return name;
    }
}
