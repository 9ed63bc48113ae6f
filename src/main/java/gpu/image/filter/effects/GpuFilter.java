package gpu.image.filter.effects;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

import app.render.effect.shader.GaussianBlurFilter;
import app.render.effect.shader.PixelationFilter;
import app.render.effect.shader.ShaderProgram;
import app.render.filter.geometry.GlProgram;
import gpu.image.filter.graphics.utils.Size;

/**
 * Base of the GPU filters, used on the GL thread. onInit links the program of the shaders that go
 * by the filter's name; drawTexture draws a full-screen quad over the texture, after onDraw has put
 * the program in use and the subclass has set its uniforms. The input and output sizes are
 * fractions of the image, whose size is in pixels.
 */
public class GpuFilter {
    public GlProgram program;
    public int imageWidth;
    public int imageHeight;
    public Size inputSize = new Size(1f, 1f);
    public Size outputSize = new Size(1f, 1f);
    public boolean enabled = true;
    public boolean debug;
    public FloatBuffer vertexBuffer = GlProgram.buffer(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f);
    public FloatBuffer textureBuffer = GlProgram.buffer(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f);

    // The shaders of the filter's name; a filter without shaders (null) only handles textures.
    public ShaderProgram getShaderProgram() {
        switch (String.valueOf(getFilterName())) {
            case "GaussianBlur":
                return new GaussianBlurFilter();
            case "Pixelation":
                return new PixelationFilter();
            default:
                return null;
        }
    }

    public void onInit() {
        ShaderProgram shaders = getShaderProgram();
        if (shaders != null) {
            program = new GlProgram(shaders.getVertexShader(), shaders.getFragmentShader());
        }
    }

    public void onDraw() {
        program.use();
    }

    public void drawTexture(int textureId) {
        onDraw();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(getUniformLocation("uTexture0"), 0);
        program.attribute("aPosition", 2, vertexBuffer);
        program.attribute("aTextureCoord0", 2, getTextureBuffer());
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    public int getUniformLocation(String name) {
        return program == null ? -1 : program.getUniformLocation(name);
    }

    public Size getInputSize() {
        return inputSize;
    }

    public Size getOutputSize() {
        return outputSize;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public String getFilterName() {
        return getTag();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getTag() {
        return getClass().getSimpleName();
    }

    public boolean isDebug() {
        return debug;
    }

    public String getLogTag() {
        return GpuFilter.class.getSimpleName();
    }

    public FloatBuffer getTextureBuffer() {
        return textureBuffer;
    }

    public void setTextureBuffer(FloatBuffer textureBuffer) {
        this.textureBuffer = textureBuffer;
    }
}
