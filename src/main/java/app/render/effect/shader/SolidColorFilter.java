/*
 * Supplies the display name, class tag and fragment shader for a pass that takes no input texture
 * and fills every fragment with a single colour.
 */
package app.render.effect.shader;

final public class SolidColorFilter extends NoInputFilter {
    final public String simpleName = SolidColorFilter.class.getSimpleName();

    final public String name = "Color";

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
     * The four uniforms form the output colour directly, and clamping keeps each channel in [0,
     * 1]; for example, a uRed of 1.5 and a uAlpha of -0.2 are written as 1.0 and 0.0.
     */
    final public String fragmentShader =
        "\n" +
        "            precision mediump float;\n" +
        "\n" +
        "            uniform float uRed;\n" +
        "            uniform float uGreen;\n" +
        "            uniform float uBlue;\n" +
        "            uniform float uAlpha;\n" +
        "\n" +
        "            void main()\n" +
        "            {\n" +
        "                vec4 finalColor = vec4(uRed, uGreen, uBlue, uAlpha);\n" +
        "                finalColor = clamp(finalColor, vec4(0.0), vec4(1.0));\n" +
        "                \n" +
        "                gl_FragColor = finalColor;\n" +
        "            }\n" +
        "        ";
}
