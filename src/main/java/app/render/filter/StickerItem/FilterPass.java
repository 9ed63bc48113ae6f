package app.render.filter.StickerItem;

import android.opengl.GLES20;

import java.util.HashMap;
import java.util.Map;

import app.render.filter.geometry.BitmapTexture;
import app.render.filter.geometry.GlProgram;
import app.render.filter.geometry.FilterProgram;
import app.render.filter.geometry.Renderer;

/**
 * Runs one program as a filter pass on the GL thread: draws the geometry over the input texture
 * with the program's uniforms, its defaults overridden by the values set through PropertySetter.
 * With includePadding the target is cleared first, so what the geometry leaves out is transparent.
 */
public class FilterPass implements TextureFilter {
    public final FilterProgram program;
    public final Map<String, Float> floatUniforms = new HashMap<>();

    public FilterPass(FilterProgram program) {
        this.program = program;
    }

    @Override
    public void filter(int texture, Renderer geometry, boolean includePadding) {
        GlProgram glProgram = program.getProgram();
        glProgram.use();
        if (includePadding) {
            GLES20.glClearColor(0f, 0f, 0f, 0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(glProgram.getUniformLocation("inputImageTexture"), 0);
        BitmapTexture extra = program.getExtraTexture();
        Integer extraLocation = program.getExtraTextureLocation();
        if (extra != null && extraLocation != null) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, extra.texture);
            GLES20.glUniform1i(extraLocation, 1);
        }
        Map<String, Object> values = new HashMap<>(program.defaultUniforms);
        values.putAll(floatUniforms);
        for (Map.Entry<String, Object> value : values.entrySet()) {
            GLES20.glUniform1f(glProgram.getUniformLocation(value.getKey()), ((Number) value.getValue()).floatValue());
        }
        geometry.draw(glProgram);
    }
}
