/*
 * Uploads a bitmap into a texture as a filter pass. setBitmap records the image and its size and
 * raises updateNeeded. drawTexture then uploads at most once per raised flag and clears the flag,
 * so later draws reuse the texture already on the GPU.
 */
package gpu.image.filter.effects;

import android.graphics.Bitmap;
import android.util.Log;

import gpu.image.filter.graphics.utils.Uploader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class BitmapInputPass extends GpuFilter {

  /**
   * Set by setBitmap and cleared by drawTexture. It stays false after a null or recycled bitmap,
   * so those calls trigger no upload.
   */
  public boolean updateNeeded;
  public Bitmap bitmap;
  public int width;
  public int height;

  /**
   * Direct buffer in native byte order, as OpenGL needs, with room for eight floats (32 bytes).
   */
  public FloatBuffer textureBuffer = ByteBuffer.allocateDirect(8 * 4)
      .order(ByteOrder.nativeOrder())
      .asFloatBuffer();

  public String tag = BitmapInputPass.class.getSimpleName();

  /**
   * A null bitmap is stored but raises no update, and width and height keep their old values. A
   * recycled bitmap is ignored, so the previous bitmap stays in place.
   */
  public void setBitmap(Bitmap bitmap) {
    if (bitmap == null) {
      if (isDebug()) {
        Log.e(getLogTag(), getLogTag() + " " + getTag() + " bmp == null");
      }
      this.bitmap = bitmap;
      return;
    }

    if (bitmap.isRecycled()) {
      if (isDebug()) {
        Log.e(getLogTag(), getLogTag() + " " + getTag() + " bmp is recycled");
      }
      return;
    }

    this.setWidth(bitmap.getWidth());
    this.setHeight(bitmap.getHeight());

    if (isDebug()) {
      Log.e(getLogTag(), getLogTag() + " " + getTag() + " bitmap0 = " + getWidth() + "," + getHeight());
    }

    this.bitmap = bitmap;
    this.setUpdateNeeded(true);
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public int getWidth() {
    return width;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public int getHeight() {
    return height;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public boolean isUpdateNeeded() {
    return updateNeeded;
  }

  /**
   * Makes an ARGB_8888 copy of the ALPHA_8 bitmap and uploads that copy instead of the original.
   */
  public final void uploadAlpha8(int textureId, Bitmap bitmap) {
    Bitmap bmp = bitmap.copy(Bitmap.Config.ARGB_8888, false);
    Uploader.INSTANCE.upload(textureId, bmp);
  }

  public void setUpdateNeeded(boolean updateNeeded) {
    this.updateNeeded = updateNeeded;
  }

  @Override public FloatBuffer getTextureBuffer() {
    return textureBuffer;
  }

  @Override public void setTextureBuffer(FloatBuffer textureBuffer) {
    this.textureBuffer = textureBuffer;
  }

  /**
   * The flag is cleared even when the bitmap is null, so nothing is uploaded until setBitmap
   * succeeds again.
   */
  @Override public void drawTexture(int textureId) {
    if (isUpdateNeeded()) {
      Bitmap bitmap = getBitmap();
      if (bitmap != null) {
        if (Bitmap.Config.ALPHA_8 == bitmap.getConfig()) {
          uploadAlpha8(textureId, bitmap);
        } else {
          Uploader.INSTANCE.upload(textureId, bitmap);
        }
      }

      this.setUpdateNeeded(false);
    }
  }

  @Override public String getTag() {
    return this.tag;
  }
}
