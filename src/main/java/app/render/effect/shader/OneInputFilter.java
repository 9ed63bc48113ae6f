package app.render.effect.shader;

/**
 * Base of the one-input filters: its vertex shader hands the texture coordinate of the input,
 * sampled as uTexture0, on as vTextureCoord0.
 */
public abstract class OneInputFilter extends ShaderProgram {

    public static final String VERTEX_SHADER = "\n"
            + "            attribute vec4 aPosition;\n"
            + "            attribute vec2 aTextureCoord0;\n"
            + "\n"
            + "            varying vec2 vTextureCoord0;\n"
            + "\n"
            + "            void main()\n"
            + "            {\n"
            + "                gl_Position = aPosition;\n"
            + "                vTextureCoord0 = aTextureCoord0;\n"
            + "            }\n"
            + "        ";

    @Override
    public String getVertexShader() {
        return VERTEX_SHADER;
    }
}
