package app.render.filter.geometry;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

import app.render.filter.buffers.AffineTransform;

/**
 * What a filter pass draws: a quad's positions (x, y, 1) and texture coordinates, and the affine
 * transforms that the vertex shader applies to them.
 */
public class Renderer {
    public FloatBuffer positions = GlProgram.buffer(-1f, -1f, 1f, 1f, -1f, 1f, -1f, 1f, 1f, 1f, 1f, 1f);
    public FloatBuffer textureCoordinates = GlProgram.buffer(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f);
    public AffineTransform positionTransform = AffineTransform.identity;
    public AffineTransform textureTransform = AffineTransform.identity;

    public void draw(GlProgram program) {
        GLES20.glUniformMatrix3fv(program.getUniformLocation("u_PositionAffineTransform"), 1, false, positionTransform.toMatrix(), 0);
        GLES20.glUniformMatrix3fv(program.getUniformLocation("u_TextureAffineTransform"), 1, false, textureTransform.toMatrix(), 0);
        program.attribute("a_Position", 3, positions);
        program.attribute("a_TexCoord", 2, textureCoordinates);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
