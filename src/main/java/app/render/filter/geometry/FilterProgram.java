package app.render.filter.geometry;

import java.util.Map;

/**
 * A filter program: its shaders, linked when it is made (so on the GL thread), and the uniform
 * values it starts with. A program with a second input texture names it in getExtraTexture and the
 * uniform location to bind it to in getExtraTextureLocation.
 */
public abstract class FilterProgram {

    // The programs' vertex shader: position and texture coordinate go through affine transforms.
    public static final String VERTEX_SHADER = "\n                attribute vec4 a_Position;\n                attribute mediump vec2 a_TexCoord;\n\n                varying mediump vec2 textureCoordinate;\n\n                uniform mediump mat3 u_PositionAffineTransform;\n                uniform mediump mat3 u_TextureAffineTransform;\n\n                void main()\n                {\n                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n                }\n                ";

    public final Map<String, ?> defaultUniforms;
    public final GlProgram program;

    public FilterProgram(String vertexShader, String fragmentShader, Map<String, ?> defaultUniforms) {
        this.defaultUniforms = defaultUniforms;
        program = new GlProgram(vertexShader, fragmentShader);
    }

    public GlProgram getProgram() {
        return program;
    }

    public BitmapTexture getExtraTexture() {
        return null;
    }

    public Integer getExtraTextureLocation() {
        return null;
    }
}
