/*
 * Supplies the display name, class tag and fragment shader source for a blur pass that reads one
 * input texture. The three overrides return final strings fixed at construction, and getClassTag
 * gives the runtime simple class name rather than the display name. The shader samples the input
 * at seven points along one offset vector and blends them with fixed weights.
 */
package app.render.effect.shader;

final public class GaussianBlurFilter extends OneInputFilter {
    final public String simpleName = GaussianBlurFilter.class.getSimpleName();

    final public String name = "GaussianBlur";

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getClassTag() {
        return this.simpleName;
    }

    @Override
    public String getFragmentShader() {
        return this.fragmentShader;
    }

    /**
     * Pixels with alpha under 0.03 pass through unchanged. Otherwise seven taps lie along texel =
     * (uWidthStep, uHeightStep) times uBlurSize at offsets -6, -2, -1, 0, 1, 2 and 6; with steps
     * (0.001, 0) and a size of 2, the outer taps sit 0.012 to the left and right. The weights
     * 0.05, 0.10, 0.15, 0.40, 0.15, 0.10 and 0.05 total 1.0. The blurred RGB is divided by its own
     * alpha and scaled by the centre alpha, alpha is set to the centre alpha, and every channel is
     * clamped to [0, centre alpha].
     */
    final public String fragmentShader =
    "\n" +
    "            precision highp float;\n" +
    "            \n" +
    "            uniform sampler2D uTexture0;\n" +
    "            uniform float uWidthStep;\n" +
    "            uniform float uHeightStep;\n" +
    "            uniform float uBlurSize;\n" +
    "\n" +
    "            varying vec2 vTextureCoord0;\n" +
    "            \n" +
    "            void main()\n" +
    "            {\n" +
    "                vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
    "                if (0.03 > color.a) {\n" +
    "                    gl_FragColor = color;\n" +
    "                    return;\n" +
    "                }\n" +
    "                \n" +
    "                vec2 blurCoordinates[7];\n" +
    "                vec2 texel = vec2(uWidthStep, uHeightStep)*uBlurSize;\n" +
    "                blurCoordinates[0] = vTextureCoord0.xy + texel*vec2(-6.0);\n" +
    "                blurCoordinates[1] = vTextureCoord0.xy + texel*vec2(-2.0);\n" +
    "                blurCoordinates[2] = vTextureCoord0.xy + texel*vec2(-1.0);\n" +
    "                blurCoordinates[3] = vTextureCoord0.xy;\n" +
    "                blurCoordinates[4] = vTextureCoord0.xy + texel*vec2(1.0);\n" +
    "                blurCoordinates[5] = vTextureCoord0.xy + texel*vec2(2.0);\n" +
    "                blurCoordinates[6] = vTextureCoord0.xy + texel*vec2(6.0);\n" +
    "\n" +
    "                vec4 sum = vec4(0.0);\n" +
    "                sum += texture2D(uTexture0, blurCoordinates[0]) * 0.05; \n" +
    "                sum += texture2D(uTexture0, blurCoordinates[1]) * 0.10; \n" +
    "                sum += texture2D(uTexture0, blurCoordinates[2]) * 0.15; \n" +
    "                sum += texture2D(uTexture0, blurCoordinates[3]) * 0.40; \n" +
    "                sum += texture2D(uTexture0, blurCoordinates[4]) * 0.15; \n" +
    "                sum += texture2D(uTexture0, blurCoordinates[5]) * 0.10; \n" +
    "                sum += texture2D(uTexture0, blurCoordinates[6]) * 0.05;\n" +
    "\n" +
    "                sum.rgb = color.a*sum.rgb/sum.a; \n" +
    "                sum.a = color.a;\n" +
    "                sum = clamp(sum, vec4(0.0), vec4(color.a));    \n" +
    "                \n" +
    "                gl_FragColor = sum;\n" +
    "            }\n" +
    "        ";
}
