package app.render.effect.shader;

/**
 * Base of the two-input blends: the base layer is sampled as uTexture0 at vTextureCoord0, the top
 * layer as uTexture1 at vTextureCoord1, and uIntensity mixes the blend in.
 */
public abstract class BlendFilter extends ShaderProgram {

    public static final String VERTEX_SHADER = "\n"
            + "            attribute vec4 aPosition;\n"
            + "            attribute vec2 aTextureCoord0;\n"
            + "            attribute vec2 aTextureCoord1;\n"
            + "\n"
            + "            varying vec2 vTextureCoord0;\n"
            + "            varying vec2 vTextureCoord1;\n"
            + "\n"
            + "            void main()\n"
            + "            {\n"
            + "                gl_Position = aPosition;\n"
            + "                vTextureCoord0 = aTextureCoord0;\n"
            + "                vTextureCoord1 = aTextureCoord1;\n"
            + "            }\n"
            + "        ";

    @Override
    public String getVertexShader() {
        return VERTEX_SHADER;
    }
}
