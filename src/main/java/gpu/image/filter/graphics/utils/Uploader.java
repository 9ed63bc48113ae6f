/*
 * Uploads a bitmap into a GL texture through a single instance, and needs a current GL context on
 * the calling thread. It binds the texture, sets linear filtering and edge clamping on both axes,
 * then copies the bitmap into level 0.
 */
package gpu.image.filter.graphics.utils;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

// Uploads bitmaps into GL textures, on the GL thread.
public final class Uploader {
    public static final Uploader INSTANCE = new Uploader();

    private Uploader() {
    }

    public void upload(int textureId, Bitmap bitmap) {
        // The texture stays bound on the active texture unit after the call.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Mip level 0 with border 0; the GL format and type are taken from the bitmap's config.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
    }
}
