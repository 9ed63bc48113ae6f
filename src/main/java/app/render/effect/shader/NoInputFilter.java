/*
 * Supplies a shader pair that fills every covered fragment with one fixed opaque color, reading no
 * texture or uniform, and overrides the ShaderProgram getters to return the stored sources and
 * names.
 */
package app.render.effect.shader;

public class NoInputFilter extends ShaderProgram {

    public final String className = getClass().getSimpleName();

    public final String name = "NoInput";

    /**
     * The position attribute goes to gl_Position unchanged, so vertices must already be in clip
     * space, such as a full-screen quad spanning -1 to 1.
     */
    public final String vertexShader = "\n"
            + "            precision mediump float;\n"
            + "            \n"
            + "            attribute vec4 aPosition;\n"
            + " \n"
            + "            void main()\n"
            + "            {\n"
            + "                gl_Position = aPosition;\n"
            + "            }\n"
            + "        ";

    /**
     * The output is the constant (0, 1, 1, 1), whatever the input.
     */
    public final String fragmentShader = "\n"
            + "            precision mediump float;\n"
            + "             \n"
            + "            void main()\n"
            + "            {\n"
            + "                gl_FragColor = vec4(0.0, 1.0, 1.0, 1.0);\n"
            + "            }\n"
            + "        ";

    @Override
    public String getVertexShader() {
        return vertexShader;
    }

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
