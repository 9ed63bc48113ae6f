/*
 * Declares a camera abstraction whose abstract operations mirror android.hardware.Camera: preview
 * surfaces and callbacks, focus, zoom, flash, exposure lock, picture capture, and a set of
 * operations over lists of Face objects. Implementations supply all behaviour; the interface keeps
 * no state beyond one static flag, set when the interface is initialized.
 */
package app.cache.core.store.camera.store;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

import app.cache.store.StringDecoder;
import app.media.core.vision.model.Face;

public abstract interface CameraApi
{

  /**
   * Interface fields are implicitly static and final, so this runs once at interface
   * initialization, for example on the first read of this field. With no default methods here,
   * initializing an implementing class does not trigger it.
   */
  public static final boolean initialized = initialize();

  // Runs the decoder once when the interface is first loaded.
  static boolean initialize() {
    StringDecoder.decode("");
    // The result is constant, so the flag is true whenever it has been set.
    return true;
  }


  /**
   * Checked exception with only the implicit no-argument constructor, so it carries no message or
   * cause.
   */
  public static class CameraException
      extends Exception
  {
  }



  public abstract void addCallbackBuffer(byte[] buffer);

  public abstract void attach(Object display);

  public abstract void cancelAutoFocus();

  public abstract int getFlashMode();

  public abstract float getMaxZoom();

  public abstract Bundle getMetadata();

  public abstract Camera.Parameters getParameters();

  public abstract void lock();

  public abstract void release();

  public abstract void setDisplay(Object display);

  public abstract void setDisplayOrientation(int degrees);

  public abstract void setAutoExposureLock(boolean lock);

  public abstract void setFocusAreas(Rect rect);

  public abstract void setMetadata(Object metadata);

  public abstract void setParameters(Camera.Parameters params);

  public abstract void setPreviewFrameRate(int rate);

  public abstract void setZoom(float value);

  public abstract void setFlashMode(int flashState);

  /**
   * Declared to throw IOException, so callers must handle or propagate it.
   */
  public abstract void setPreviewDisplay(SurfaceHolder surfaceHolder)
      throws IOException;

  public abstract void setPreviewTexture(SurfaceTexture texture);

  public abstract void setZoomChangeListener(Camera.OnZoomChangeListener listener);

  /**
   * Also throws IOException, unlike stopPreview, which declares no checked exception.
   */
  public abstract void startPreview()
      throws IOException;

  public abstract void startSmoothZoom();

  public abstract void stopPreview();

  public abstract void stopSmoothZoom();

  public abstract void startFaceDetection();

  public abstract void unlock();

  public abstract void setPreviewCallback(Camera.PreviewCallback callback);

  public abstract void setOneShotPreviewCallback(Camera.PreviewCallback callback);

  public abstract void setErrorCallback(Camera.ErrorCallback callback);

  public abstract boolean isSmoothZoomSupported();

  public abstract void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg);

  public abstract List<Face> getFaces();

  public abstract void setFaceListener(Face face);

  public abstract List<Face> getFaceList();

  public abstract void setFaceCallback(Face face);

  public abstract void addFace(Face face);

  public abstract void removeFace(Face face);
}
