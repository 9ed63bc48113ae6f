/*
 * Declares the camera operations the driver calls, typed with Camera1 classes such as
 * Camera.Parameters, Camera.PreviewCallback and Camera.ShutterCallback and with the app's
 * CameraSize, so callers keep to one contract whichever device implements it. The nested exception
 * extends the store-level CameraApi.CameraException, so it can be caught as that type as well.
 */
package app.cache.store.camera.hardware.camera;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;

import java.util.List;

import app.core.store.ui.model.CameraSize;

// A camera behind a Camera1-like interface, so that a Camera1 and a Camera2 device can stand in for each other.
public interface CameraApi {

    // This device can't be used here: the caller falls back to another one.
    class CameraException extends app.cache.core.store.camera.store.CameraApi.CameraException {
    }

    /**
     * Flash mode is an int here, not one of the String constants that Camera.Parameters uses.
     */
    int getFlashMode();

    float getMaxZoom();

    void checkOpenedState();

    void checkOpened();

    void setFlashMode(int flashMode);

    boolean isAvailable();

    void release();

    void lock();

    void unlock();

    void setPreviewDisplay(SurfaceHolder holder);

    void setPreviewSize(CameraSize size);

    void setOrientation(int rotation);

    Camera.Parameters getParameters();

    List<CameraSize> getSupportedPreviewSizes();

    void setPreviewFrameListener(CameraSize size);

    void setPictureSizeListener(CameraSize size);

    void setRecordingHint(boolean recording);

    /**
     * The callback is typed as Object, so an implementation must cast it to whatever callback type
     * it accepts.
     */
    void autoFocus(Object callback);

    void setAutoFocusMoveCallback(Object callback);

    Bundle getCameraInfo();

    void setPreviewTexture(SurfaceTexture texture);

    void setPreviewDisplayObject(Object display);

    void setDisplayOrientation(int degrees);

    void setPictureSize(CameraSize size);

    List<CameraSize> getSupportedPictureSizes();

    void addCallbackBuffer(byte[] buffer);

    void setPreviewCallbackWithBuffer(Camera.PreviewCallback callback);

    void setErrorCallback(Camera.ErrorCallback callback);

    void startPreview();

    void stopPreview();

    void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg);

    void stopSmoothZoom();

    void cancelAutoFocus();

    void setParameters(Camera.Parameters parameters);

    void setZoomChangeListener(Camera.OnZoomChangeListener listener);

    void setOneShotPreviewCallback(Camera.PreviewCallback callback);

    /**
     * Zoom is set as a float ratio, and getMaxZoom reports the upper bound as a float too.
     */
    void setZoom(float ratio);

    void setCropRegion(Rect rect);
}
