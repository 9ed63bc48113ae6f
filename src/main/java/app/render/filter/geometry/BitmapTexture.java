package app.render.filter.geometry;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import gpu.image.filter.graphics.utils.Uploader;

/**
 * A GL texture made from a bitmap, such as a tone curve; release() deletes it. Both on the GL
 * thread.
 */
public class BitmapTexture {
    public final int texture;

    public BitmapTexture(Bitmap bitmap) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        texture = ids[0];
        Uploader.INSTANCE.upload(texture, bitmap);
    }

    public void release() {
        GLES20.glDeleteTextures(1, new int[]{texture}, 0);
    }
}
