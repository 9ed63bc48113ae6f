package app.render.effect.shader;

/**
 * A GL program descriptor: the vertex and fragment shader text, the filter's name and its class
 * tag.
 */
public abstract class ShaderProgram {

    public abstract String getVertexShader();

    public abstract String getFragmentShader();

    public abstract String getName();

    public String getClassTag() {
        return getClass().getSimpleName();
    }

    // getClassName and getTag are the class tag under other names.
    public String getClassName() {
        return getClassTag();
    }

    public String getTag() {
        return getClassTag();
    }
}
