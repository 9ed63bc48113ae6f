/*
 * Drives one camera2 device behind the Camera-style CameraApi. The constructor reads the camera's
 * characteristics, starts a background handler thread and asks to open the camera, whose callbacks
 * run on that thread. startPreview builds the preview session and blocks until it is configured.
 * Zoom, flash and focus calls rebuild the repeating request from the shared requestBuilder. A
 * picture moves through state fields read by captureCallback: takePicture focuses (captureState
 * 2), takePictureIfReady captures or meters first (captureState 3), and captureStill sends the
 * JPEG to the ImageReader, whose listener hands the bytes to pictureCallback.
 */
package app.cache.store.camera.hardware.camera;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.CameraProfile;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Rational;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.photo.edit.free.CameraApp;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cache.store.StringDecoder;
import app.cache.store.camera.util.CameraUtils;
import app.core.store.ui.model.CameraSize;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class Camera2Device implements CameraApi {

    /**
     * Set once in the constructor; every characteristics query and openCamera go through it.
     */
    public final CameraManager cameraManager;

    /**
     * Passed to the camera manager as String.valueOf(cameraId), so id 0 becomes "0".
     */
    public int cameraId;
    /**
     * Stays 85 until initCharacteristics reads the platform's high-quality JPEG value.
     * captureStill sends it as a byte.
     */
    public int jpegQuality = 85;

    /**
     * Built from surfaceTexture in createSession. It is the target of the preview, focus and
     * precapture requests, and stopPreview releases it.
     */
    public Surface previewSurface;
    /**
     * Holds the swapped size from setPreviewSize. It sets the texture buffer size and scales the
     * focus point in computeFocusRect.
     */
    public Size previewSize;

    public float maxZoom;
    /**
     * Same sensor rectangle as activeArrayRect. setZoom centers its crop in this one, while
     * computeFocusRect falls back to activeArrayRect.
     */
    public Rect activeArraySize;
    /**
     * Output sizes per format. It is null until initCharacteristics reads it, and both size lists
     * return null while it is null.
     */
    public StreamConfigurationMap streamMap;
    /**
     * Monitor on which createSession waits and which the session callbacks notify after setting
     * sessionCallback.done.
     */
    public final Object stateLock = new Object();

    /**
     * Always null; getParameters hands it back as is.
     */
    public final Camera.Parameters parameters = null;

    /**
     * Millis when the latest focus or precapture request went out, or -1 when no wait is timed.
     * onCaptureProgressed forces a capture once it is more than 8 seconds old.
     */
    public long focusStartTime = -1;
    /**
     * Last CONTROL_AF_MODE seen in a completed result. It is null until the first frame completes,
     * and takePictureIfReady then treats focus as not valid.
     */
    public Integer afMode = null;
    // Preview state: 1 after a zoom change, 5 during auto focus, 7 after a flash mode change
    public int previewState = 0;
    /**
     * True only between onOpened and a disconnect, an error, a failed configuration or release.
     * Preview, zoom, flash and focus calls do nothing while it is false.
     */
    public boolean opened = false;
    /**
     * Starts false, and setOrientation writes only false, so setPreviewSize and setPictureSize
     * swap width and height.
     */
    public boolean swapDimensions = false;
    /**
     * Rotation as given to setOrientation. captureStill writes it unchanged into JPEG_ORIENTATION.
     */
    public int orientation = 0;

    /**
     * Swapped like previewSize. createSession sizes the JPEG ImageReader from it, so it must be
     * set before startPreview.
     */
    public Size pictureSize;
    /**
     * Only its width and height are used, as the focus point in preview pixels for
     * computeFocusRect. setPreviewSize makes it half the swapped size, and setCropRegion replaces
     * it.
     */
    public Rect previewRect;
    /**
     * Set by the first setZoom. From then on, applyAeFlash copies zoomCropRect into every request
     * it prepares.
     */
    public boolean cropEnabled = false;
    public float zoomRatio = 1.0f;

    // Still capture state: 0 idle, 2 waiting for focus, 3 waiting for precapture
    public int captureState = 0;
    /**
     * Read only by takePicture and set nowhere in this class. While it is false, takePicture
     * begins with triggerAutoFocus.
     */
    public boolean pictureRequested = false;
    public int lastAfTrigger = -1;
    /**
     * Request values chosen by setFlashMode. The defaults match flash mode 0, which is auto flash.
     */
    public int aeMode = CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH;
    public int flashMode = CaptureRequest.FLASH_MODE_OFF;
    /**
     * Flash mode as the caller gave it, from 0 to 3. It is -2 until setFlashMode runs, and
     * takePictureIfReady sends -2 down the precapture path.
     */
    public int requestedFlashMode = -2;
    /**
     * Set when an AF result reports ACTIVE_SCAN after autoFocus. Until then, finished focus states
     * do not end the autoFocus wait.
     */
    public boolean afTriggered = false;
    public Rect activeArrayRect;
    /**
     * True when the device allows at least one AE region, so autoFocus also meters exposure on the
     * focus rectangle.
     */
    public boolean meteringSupported;
    /**
     * Centered crop from the last setZoom made while a session existed.
     */
    public Rect zoomCropRect;

    /**
     * Set in onConfigured and cleared on close or failure. The public calls check it before
     * sending requests.
     */
    public CameraCaptureSession captureSession;
    /**
     * Set by onOpened and cleared by onClosed, onDisconnected, onError and release.
     */
    public CameraDevice cameraDevice;

    /**
     * Thread and handler on which the camera, session, capture and image callbacks run, and to
     * which takePicture posts. Both are null after stopBackgroundThread.
     */
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    /**
     * Preview request made in createSession and changed in place by zoom, flash and focus calls.
     * Each change takes effect only when a new repeating request is built from it.
     */
    public CaptureRequest.Builder requestBuilder;
    /**
     * Texture from setPreviewTexture; it must be set before startPreview.
     */
    public SurfaceTexture surfaceTexture;
    /**
     * Read in initCharacteristics and again by getCameraInfo. When false, no AE or flash mode is
     * put on any request.
     */
    public boolean flashSupported;
    /**
     * Set by autoFocus. The zoom settle step and the focus state machine report to it, and a
     * finished focus clears it.
     */
    public Camera.AutoFocusCallback autoFocusCallback = null;
    public Camera.AutoFocusMoveCallback autoFocusMoveCallback = null;
    /**
     * Called with null arguments each time a session is configured; setOneShotPreviewCallback sets
     * it.
     */
    public Camera.PreviewCallback previewCallback = null;
    /**
     * Receives the JPEG bytes from onImageAvailableListener. takePicture sets it, and
     * setOneShotPreviewCallback clears it.
     */
    public Camera.PictureCallback pictureCallback = null;

    /**
     * Maps the keys 0 to 3 to 90, 0, 270 and 180, filled in the static block.
     */
    public static final SparseIntArray ORIENTATIONS;

    /**
     * initCharacteristics needs cameraManager and may throw before any thread exists. openCamera
     * needs backgroundHandler for its callbacks. opened becomes true only when onOpened runs on
     * the background thread, which may be after the constructor returns.
     */
    public Camera2Device(final int cameraId) throws CameraApi.CameraException {
        this.cameraId = cameraId;

        cameraManager = (CameraManager) CameraApp.getGlobalContext().getSystemService(StringDecoder.decode(""));

        initCharacteristics();
        startBackgroundThread();
        openCamera();
    }

    /**
     * Returns the requested mode, 0 to 3, or -2 if setFlashMode was never called; it is not read
     * from the device.
     */
    @Override
    public int getFlashMode() {
        return requestedFlashMode;
    }

    @Override
    public float getMaxZoom() {
        return maxZoom;
    }

    @Override
    public void checkOpenedState() {
    }

    @Override
    public void checkOpened() {
    }

    /**
     * Mode 0 means auto flash, 1 exposure without flash, 2 always flash, and 3 the torch. Any
     * other value is stored but leaves aeMode and flashMode as they were.
     */
    @Override
    public void setFlashMode(final int flashMode) {
        requestedFlashMode = flashMode;
        switch (flashMode) {
            case 0:
                aeMode = CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH;
                this.flashMode = CaptureRequest.FLASH_MODE_OFF;
                break;
            case 1:
                aeMode = CaptureRequest.CONTROL_AE_MODE_ON;
                this.flashMode = CaptureRequest.FLASH_MODE_OFF;
                break;
            case 2:
                aeMode = CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH;
                this.flashMode = CaptureRequest.FLASH_MODE_OFF;
                break;
            case 3:
                aeMode = CaptureRequest.CONTROL_AE_MODE_ON;
                this.flashMode = CaptureRequest.FLASH_MODE_TORCH;
                break;
            default:
                break;
        }
        // The new modes reach the device only while it is open with a session. Otherwise they wait
        // for the next request that applyAeFlash prepares, and the call returns without sleeping.
        if (flashSupported && opened && captureSession != null) {
            try {
                requestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                if (flashSupported) {
                    requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, aeMode);
                    requestBuilder.set(CaptureRequest.FLASH_MODE, this.flashMode);
                }
                // previewState 7 makes onCaptureProgressed wait for the AE state to settle before
                // returning to 0.
                previewState = 7;
                captureSession.setRepeatingRequest(requestBuilder.build(), captureCallback, backgroundHandler);
                // The calling thread pauses 200 ms after the new repeating request; an interrupt
                // only ends the pause early.
                try {
                    Thread.sleep(200);
                } catch (final InterruptedException e) {
                    e.printStackTrace();
                }
            } catch (final CameraAccessException | IllegalStateException e) {
            }
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * Closes the session, the device and the reader, then stops the thread. quitSafely lets
     * callbacks already due run first. Afterwards no handler remains, and only the constructor
     * starts one.
     */
    @Override
    public void release() {
        opened = false;
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        stopBackgroundThread();
    }

    @Override
    public void lock() {
    }

    @Override
    public void unlock() {
    }

    @Override
    public void setPreviewDisplay(final SurfaceHolder holder) {
    }

    /**
     * Example: 1920x1080 gives previewSize 1080x1920 and previewRect (0,0,960,540). Its width and
     * height, 960 and 540, are the center of the 1920x1080 frame. A null size changes nothing.
     */
    @Override
    public void setPreviewSize(final CameraSize size) {
        if (size != null) {
            if (swapDimensions) {
                previewSize = new Size(size.getWidth(), size.getHeight());
            } else {
                previewSize = new Size(size.getHeight(), size.getWidth());
            }
            previewRect = new Rect(0, 0, (previewSize.getHeight()) / 2, previewSize.getWidth() / 2);
        }
    }

    /**
     * Only records the rotation; nothing reaches the device until the next captureStill.
     */
    @Override
    public void setOrientation(final int rotation) {
        swapDimensions = false;
        orientation = rotation;
    }

    @Override
    public Camera.Parameters getParameters() {
        return parameters;
    }

    /**
     * Sizes come back as the device lists them, unswapped, while setPreviewSize swaps what it is
     * given. Returns null before the characteristics are read.
     */
    @Override
    public List<CameraSize> getSupportedPreviewSizes() {
        if (streamMap != null) {
            final Size[] sizes = streamMap.getOutputSizes(SurfaceTexture.class);
            final List<CameraSize> sz = new ArrayList<>();
            for (final Size s : sizes) {
                sz.add(new CameraSize(s.getWidth(), s.getHeight()));
            }
            return sz;
        }
        return null;
    }

    @Override
    public void setPreviewFrameListener(final CameraSize cropSize) {

    }

    @Override
    public void setPictureSizeListener(final CameraSize engineSize) {

    }

    @Override
    public void setRecordingHint(final boolean recording) {
    }

    /**
     * type must be a Camera.AutoFocusCallback or null, or the cast throws. It sets AF AUTO on
     * computeFocusRect's region, and AE on it too when metering is supported. It then sends an
     * idle capture followed by one with the AF and precapture triggers started. Case 5 in
     * captureCallback reports the result.
     */
    @Override
    public void autoFocus(final Object type) {
        if (opened && captureSession != null) {
            autoFocusCallback = (Camera.AutoFocusCallback) type;
            try {
                previewState = 5;
                afTriggered = false;
                requestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
                requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{new MeteringRectangle(computeFocusRect(), MeteringRectangle.METERING_WEIGHT_MAX)});
                if (meteringSupported) {
                    requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS,
                            new MeteringRectangle[]{new MeteringRectangle(computeFocusRect(), MeteringRectangle.METERING_WEIGHT_MAX)});
                }
                applyAeFlash(requestBuilder, false);
                requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
                // The repeating request carries idle triggers so it never restarts focus; only the
                // single capture below carries START.
                captureSession.setRepeatingRequest(requestBuilder.build(), captureCallback, backgroundHandler);
                captureSession.capture(requestBuilder.build(), captureCallback, backgroundHandler);
                requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
                captureSession.capture(requestBuilder.build(), captureCallback, backgroundHandler);
                // Triggers go back to idle in the builder, so later repeating requests built from
                // it do not fire focus again.
                requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
            } catch (final CameraAccessException | IllegalStateException e) {
            }
        }
    }

    /**
     * Stored only while the camera is open with a session; otherwise the callback is dropped.
     */
    @Override
    public void setAutoFocusMoveCallback(final Object type) {
        if (opened && captureSession != null) {
            autoFocusMoveCallback = (Camera.AutoFocusMoveCallback) type;
        }
    }

    /**
     * Modes 1 and 3 capture at once. Mode 0 captures at once when afMode is null or 2, and meters
     * first otherwise. Modes 2 and -2 go through captureWithPrecapture. Without a session nothing
     * happens.
     */
    public final void takePictureIfReady() {
        if (captureSession == null) {
            return;
        }

        if (requestedFlashMode == 1 || requestedFlashMode == 3) {
            captureStill();
        } else {
            final boolean focusValid = afMode != null && afMode != 2;
            if (requestedFlashMode == 0 && !focusValid) {
                captureStill();
            } else {
                captureWithPrecapture();
            }
        }
    }

    /**
     * Creates the thread on which camera callbacks and posted takePicture work run; only the
     * constructor calls it.
     */
    public final void startBackgroundThread() {
        backgroundThread = new HandlerThread(StringDecoder.decode(""));
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    /**
     * Waits for the thread to finish; if interrupted, the thread and handler fields stay set.
     */
    public final void stopBackgroundThread() {
        if (backgroundThread == null) {
            return;
        }
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        } catch (final InterruptedException ignored) {
        }

    }

    /**
     * Re-reads the characteristics on each call and refreshes flashSupported as a side effect.
     * Returns an empty bundle if they can't be read. Request values exist only after createSession
     * has made requestBuilder, and each entry is put only when its value is not null.
     */
    @Override
    public Bundle getCameraInfo() {
        final Bundle info = new Bundle();

        CameraCharacteristics chars = null;
        try {
            chars = cameraManager.getCameraCharacteristics(String.valueOf(cameraId));
        } catch (final CameraAccessException e) {
            e.printStackTrace();
            return info;
        }

        final Boolean s = chars.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        flashSupported = s == null ? false : s;

        final Integer glob = chars.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (glob != null) {
            info.putInt(StringDecoder.decode(""), glob);
        }

        final Boolean aeLock = requestBuilder == null ? null : requestBuilder.get(CaptureRequest.CONTROL_AE_LOCK);
        if (aeLock != null) {
            info.putBoolean(StringDecoder.decode(""), aeLock);
        }

        final Boolean awbLock = requestBuilder == null ? null : requestBuilder.get(CaptureRequest.CONTROL_AWB_LOCK);
        if (awbLock != null) {
            info.putBoolean(StringDecoder.decode(""), awbLock);
        }

        final Rational expoCompStep = chars.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
        if (expoCompStep != null) {
            info.putFloat(StringDecoder.decode(""), expoCompStep.floatValue());
        }

        final Integer expoComp = requestBuilder == null ? null : requestBuilder.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION);
        if (expoComp != null) {
            info.putInt(StringDecoder.decode(""), expoComp);
        }

        final Float hyperFocalMin = chars.get(CameraCharacteristics.LENS_INFO_HYPERFOCAL_DISTANCE);
        if (hyperFocalMin != null) {
            info.putFloat(StringDecoder.decode(""), hyperFocalMin);
        }

        final Float minFocalDist = chars.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        if (minFocalDist != null) {
            info.putFloat(StringDecoder.decode(""), minFocalDist);
        }

        if (requestBuilder != null) {
            final Float focalDist = requestBuilder.get(CaptureRequest.LENS_FOCUS_DISTANCE);
            if (focalDist != null) {
                info.putFloat(StringDecoder.decode(""), focalDist);
            }
        }

        if (requestBuilder != null) {
            final Integer antiBand = requestBuilder.get(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE);
            if (antiBand != null) {
                info.putString(StringDecoder.decode(""), aeAntibandingName(antiBand));
            }
        }

        if (flashSupported) {
            info.putString(StringDecoder.decode(""), flashModeName());
        }

        if (requestBuilder != null) {
            final Integer afMode = requestBuilder.get(CaptureRequest.CONTROL_AF_MODE);
            if (afMode != null) {
                info.putString(StringDecoder.decode(""), afModeName(afMode));
            }

            final Integer sceneMode = requestBuilder.get(CaptureRequest.CONTROL_SCENE_MODE);
            if (sceneMode != null) {
                info.putString(StringDecoder.decode(""), sceneModeName(sceneMode));
            }

            final Integer awbMode = requestBuilder.get(CaptureRequest.CONTROL_AWB_MODE);
            if (awbMode != null) {
                info.putString(StringDecoder.decode(""), awbModeName(awbMode));
            }

            // The zoom is stored as an int, so a ratio of 2.5 reads back as 2.
            info.putInt(StringDecoder.decode(""), (int) zoomRatio);

            final Float focalLength = requestBuilder.get(CaptureRequest.LENS_FOCAL_LENGTH);
            if (focalLength != null) {
                info.putFloat(StringDecoder.decode(""), focalLength);
            }
        }
        return info;
    }

    @Override
    public void setPreviewTexture(final SurfaceTexture texture) {
        surfaceTexture = texture;
    }

    @Override
    public void setPreviewDisplayObject(final Object display) {
    }

    @Override
    public void setDisplayOrientation(final int degrees) {
    }

    /**
     * Swaps like setPreviewSize, so 4032x3024 becomes a 3024x4032 ImageReader. It takes effect
     * only on the next startPreview.
     */
    @Override
    public void setPictureSize(final CameraSize size) {
        if (size != null) {
            if (swapDimensions) {
                pictureSize = new Size(size.getWidth(), size.getHeight());
            } else {
                pictureSize = new Size(size.getHeight(), size.getWidth());
            }
        }
    }

    /**
     * JPEG sizes in the device's own orientation, or null before the characteristics are read.
     */
    @Override
    public List<CameraSize> getSupportedPictureSizes() {
        if (streamMap != null) {
            final Size[] sizes = streamMap.getOutputSizes(ImageFormat.JPEG);
            final List<CameraSize> sz = new ArrayList<>();
            for (final Size s : sizes) {
                sz.add(new CameraSize(s.getWidth(), s.getHeight()));
            }
            return sz;
        }
        return null;
    }

    @Override
    public void addCallbackBuffer(final byte[] buffer) {
    }

    @Override
    public void setPreviewCallbackWithBuffer(final Camera.PreviewCallback previewCallback) {
    }

    @Override
    public void setErrorCallback(final Camera.ErrorCallback callback) {
    }

    /**
     * Does nothing until onOpened has set opened. It then blocks the calling thread in
     * createSession until the session is configured or fails.
     */
    @Override
    public void startPreview() {
        if (opened) {
            createSession();
        }
    }

    /**
     * Closes the session, the reader and the preview surface but keeps the device open, so a later
     * startPreview builds them anew.
     */
    @Override
    public void stopPreview() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (previewSurface != null) {
            previewSurface.release();
            previewSurface = null;
        }
    }

    /**
     * Only the JPEG callback is kept; the shutter and raw callbacks are ignored. The work runs on
     * the background thread, where triggerAutoFocus starts the focus wait that leads to the
     * capture.
     */
    @Override
    public void takePicture(final Camera.ShutterCallback shutterCallback,
                            final Camera.PictureCallback pictureCallback,
                            final Camera.PictureCallback jpegPictureCallbackObject) {
        this.pictureCallback = jpegPictureCallbackObject;

        backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                if (pictureRequested) {
                    takePictureIfReady();
                } else {
                    triggerAutoFocus();
                }
            }
        });

    }

    @Override
    public void stopSmoothZoom() {
    }

    @Override
    public void cancelAutoFocus() {
    }

    @Override
    public void setParameters(final Camera.Parameters parameters) {
    }

    @Override
    public void setZoomChangeListener(final Camera.OnZoomChangeListener listener) {
    }

    /**
     * Clears pictureCallback, so a JPEG arriving afterwards is dropped until takePicture sets one
     * again.
     */
    @Override
    public void setOneShotPreviewCallback(final Camera.PreviewCallback previewCallback) {
        this.previewCallback = previewCallback;
        pictureCallback = null;
    }

    /**
     * Example: an array of 4000x3000 with v = 2 gives half sizes 1000 and 750 around the center
     * (2000,1500), so the crop is (1000,750)-(3000,2250). v = 1 keeps the whole array. The crop is
     * computed only while open with a session, yet cropEnabled turns on either way.
     */
    @Override
    public void setZoom(final float v) {
        zoomRatio = v;
        cropEnabled = true;

        if (opened && captureSession != null) {
            try {

                final int cx = activeArraySize.width() / 2;
                final int cy = activeArraySize.height() / 2;
                final int dx = (int) (activeArraySize.width() / (zoomRatio * 2.0));
                final int dy = (int) (activeArraySize.height() / (zoomRatio * 2.0));
                final Rect cropRegion = new Rect(cx - dx, cy - dy, cx + dx, cy + dy);
                zoomCropRect = cropRegion;
                requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
                // previewState 1 makes captureCallback count 30 frames before treating the zoom as
                // settled.
                previewState = 1;
                requestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                captureSession.setRepeatingRequest(requestBuilder.build(), captureCallback, backgroundHandler);
            } catch (final CameraAccessException | IllegalStateException e) {
            }
        }
    }

    /**
     * Only the width and height of rect matter, as the focus point for computeFocusRect. For
     * example, (100,100,600,400) aims at (500,300) in preview pixels.
     */
    @Override
    public void setCropRegion(final Rect rect) {
        previewRect = rect;
    }

    /**
     * Sends one still-template request to the preview surface with the AE precapture trigger.
     * captureState 3 makes captureCallback call captureStill once AE reports converged or flash
     * required. In flash mode 2, applyAeFlash's precapture branch fires a single flash for this
     * metering.
     */
    public final void captureWithPrecapture() {
        if (cameraDevice == null) {
            return;
        }
        try {
            final CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(previewSurface);
            builder.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE);
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            applyAeFlash(builder, true);
            // Starts the 8-second timeout that forces captureStill if AE never settles.
            focusStartTime = System.currentTimeMillis();
            builder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            captureState = 3;
            captureSession.capture(builder.build(), captureCallback, backgroundHandler);
        } catch (final Exception e) {
        }
    }

    /**
     * Runs on the background thread given to openCamera. Only onOpened sets opened; a disconnect
     * or error closes the device and clears it.
     */
    public final CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {

        @Override
        public void onOpened(final CameraDevice camera) {
            cameraDevice = camera;
            opened = true;
        }

        @Override
        public void onClosed(@NonNull final CameraDevice camera) {
            super.onClosed(camera);
            cameraDevice = null;
        }

        @Override
        public void onDisconnected(final CameraDevice cameraDevice) {
            if (Camera2Device.this.cameraDevice != null) {
                Camera2Device.this.cameraDevice.close();
                Camera2Device.this.cameraDevice = null;
            }
            opened = false;
        }

        @Override
        public void onError(final CameraDevice cameraDevice, final int error) {
            if (Camera2Device.this.cameraDevice != null) {
                Camera2Device.this.cameraDevice.close();
                Camera2Device.this.cameraDevice = null;
            }
            opened = false;
        }

    };

    /**
     * One shared callback object, whose done flag is reset for each createSession.
     */
    public final SessionStateCallback sessionCallback = new SessionStateCallback();

    // Signals the end of session configuration to the thread waiting in createSession()
    public class SessionStateCallback extends CameraCaptureSession.StateCallback {

        /**
         * Guarded by stateLock; every end of configuration sets it and wakes createSession.
         */
        public boolean done = false;

        /**
         * Synchronizes on the class, so sessions of every instance are handled one at a time. If
         * the device closed meanwhile, it only wakes the waiter and leaves captureSession null.
         * Otherwise it starts the repeating preview with continuous focus. If that fails, the
         * session is dropped, but the waiter is still woken.
         */
        @Override
        public void onConfigured(final CameraCaptureSession session) {
            synchronized (Camera2Device.class) {
                if (cameraDevice == null) {
                    synchronized (stateLock) {
                        done = true;
                        stateLock.notifyAll();
                    }
                    return;
                }
                captureSession = session;
                try {
                    requestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                    requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                    requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                    applyAeFlash(requestBuilder, false);
                    if (captureSession != null) {
                        captureSession.setRepeatingRequest(requestBuilder.build(), captureCallback, backgroundHandler);
                    }
                } catch (final CameraAccessException e) {
                    captureSession = null;
                } catch (final IllegalStateException e) {
                    captureSession = null;
                }
                synchronized (stateLock) {
                    done = true;
                    stateLock.notifyAll();
                }
                // Receives null data and a null camera. It is not cleared, so it fires again on
                // the next configuration.
                if (previewCallback != null) {
                    previewCallback.onPreviewFrame(null, null);
                }
            }
        }

        @Override
        public void onClosed(@NonNull final CameraCaptureSession session) {

        }

        /**
         * Wakes the waiter first, then marks the camera not opened so that later preview, zoom and
         * focus calls do nothing.
         */
        @Override
        public void onConfigureFailed(final CameraCaptureSession session) {
            synchronized (stateLock) {
                done = true;
                stateLock.notifyAll();
            }
            opened = false;
            captureSession = null;
        }

    }

    /**
     * Needs pictureSize, previewSize, surfaceTexture and an opened device; if any is missing, the
     * exception is swallowed and no session is made. Builds a reader for up to 3 JPEG images and
     * the preview request, asks for a session over both surfaces, then waits on stateLock until
     * done is set. Must not run on the background thread, since the callback that ends the wait
     * runs there.
     */
    public final void createSession() {
        try {
            imageReader = ImageReader.newInstance(pictureSize.getWidth(), pictureSize.getHeight(), ImageFormat.JPEG, 3);
            imageReader.setOnImageAvailableListener(onImageAvailableListener, backgroundHandler);

            surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());

            previewSurface = new Surface(surfaceTexture);

            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            requestBuilder.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_PREVIEW);
            // The repeating preview targets only the preview surface; only captureStill uses the
            // reader's surface.
            requestBuilder.addTarget(previewSurface);

            // Reset before asking for the session, so a done flag left from the previous session
            // cannot end this wait early.
            sessionCallback.done = false;
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()),
                    sessionCallback, backgroundHandler);

            // Block until the session is configured
            synchronized (stateLock) {
                // Loops because wait can return spuriously; an interrupt is printed and the wait
                // resumes.
                while (!sessionCallback.done) {
                    try {
                        stateLock.wait();
                    } catch (final InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (final CameraAccessException e) {
            captureSession = null;
        } catch (final Exception e) {
        }
    }

    /**
     * Fills the stream map, flash support, max zoom, sensor array and metering support that the
     * other calls rely on. Throws CameraException when the characteristics can't be read or when
     * supportsPreviewSize rejects the device, so construction fails.
     */
    public final void initCharacteristics() throws CameraApi.CameraException {
        try {
            // Falls back to 85 if the platform's high-quality profile can't be read.
            jpegQuality = CameraProfile.getJpegEncodingQualityParameter(CameraProfile.QUALITY_HIGH);
        } catch (final RuntimeException e) {
            jpegQuality = 85;
        }

        try {
            final CameraCharacteristics chars = cameraManager.getCameraCharacteristics(String.valueOf(cameraId));
            streamMap = chars.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            final Boolean s = chars.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            flashSupported = s == null ? false : s;
            maxZoom = chars.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            activeArraySize = chars.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);

            final int level = chars.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            activeArrayRect = chars.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            meteringSupported =
                    chars.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) > 0;

            if (!supportsPreviewSize(level)) {
                throw new CameraApi.CameraException();
            }

        } catch (final CameraAccessException e) {
            throw new CameraApi.CameraException();
        } catch (final AssertionError e) {
            throw new CameraApi.CameraException();
        }
    }

    /**
     * Rejects legacy-level devices. Otherwise it needs a preview output size whose longer side
     * reaches the screen's longer side. Example: a 1080x2340 screen needs 2340, so sizes up to
     * 1920x1080 fail and a 4032x3024 entry passes. The loop stops at the first match.
     */
    public final boolean supportsPreviewSize(final int level) {
        if (level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
            return false;
        }
        final Point screenSize = CameraUtils.getDisplaySize();
        int screenMaxDim = screenSize.x;
        if (screenSize.y > screenMaxDim) {
            screenMaxDim = screenSize.y;
        }

        final Size[] sizes = streamMap.getOutputSizes(SurfaceTexture.class);
        boolean supported = false;
        for (final Size entry : sizes) {
            final int maxDim = (entry.getHeight() > entry.getWidth() ? entry.getHeight() : entry.getWidth());
            supported = (screenMaxDim <= maxDim);
            if (supported) {
                break;
            }
        }
        return supported;
    }

    /**
     * Maps the previewRect point from preview pixels into the crop region and returns a box around
     * it, clamped inside the crop. Example: crop 4000x3000, previewSize 1080x1920, previewRect
     * 960x540. Since 1920*4000 > 1080*3000, the scale is 1.5625 and cdx is 1156. The point is
     * (2656, 843.75), giving (2456,693)-(2856,993). Needs requestBuilder, so only works after
     * createSession.
     */
    public final Rect computeFocusRect() {
        final Rect focusRect = new Rect();

        Rect cropRegion = requestBuilder.get(CaptureRequest.SCALER_CROP_REGION);
        if (cropRegion == null) {
            cropRegion = activeArrayRect;
        }
        final int cropWidth = cropRegion.width();
        final int cropHeight = cropRegion.height();

        final float dx;
        final float dy;
        final int cdx;
        final int cdy;
        // Handle aspect ratio mismatch
        if (previewSize.getHeight() * cropWidth > previewSize.getWidth() * cropHeight) {
            // The preview is relatively taller than the crop, so height sets the scale and cdx
            // centers the scaled preview width in the crop.
            final double ratio = cropHeight * 1.0 / previewSize.getHeight();
            dx = (float) ratio;
            dy = (float) ratio;
            cdx = (int) (cropWidth - previewSize.getWidth() * dx) / 2;
            cdy = 0;
        } else {
            // Otherwise width sets the scale, and cdy centers the scaled preview height.
            final double ratio = cropWidth * 1.0 / previewSize.getWidth();
            dx = (float) ratio;
            dy = (float) ratio;
            cdx = 0;
            cdy = (int) (cropHeight - previewSize.getHeight() * dy) / 2;
        }

        final float fx = (previewRect.width() * dx + cdx) + cropRegion.left;
        final float fy;
        // The front camera is mirrored vertically
        if (cameraId == 1) {
            // With the example numbers, fy becomes 3000 - 843.75 = 2156.25 instead of 843.75.
            fy = cropRegion.top + cropHeight - previewRect.height() * dy - cdy;
        } else {
            fy = (previewRect.height() * dy + cdy) + cropRegion.top;
        }

        // 0.05 on each side gives a box 10% of the crop in width and height, such as 400x300 for a
        // 4000x3000 crop.
        final double focal = 0.05;

        // Clamping keeps the box inside the crop, so a point near an edge gets a narrower box.
        focusRect.left = CameraUtils.clamp((int) (fx - cropRegion.width() * focal), cropRegion.left, cropRegion.right);
        focusRect.right = CameraUtils.clamp((int) (fx + cropRegion.width() * focal), cropRegion.left, cropRegion.right);
        focusRect.top = CameraUtils.clamp((int) (fy - cropRegion.height() * focal), cropRegion.top, cropRegion.bottom);
        focusRect.bottom = CameraUtils.clamp((int) (fy + focal * cropRegion.height()), cropRegion.top, cropRegion.bottom);
        return focusRect;
    }

    /**
     * Maps each listed scene mode constant to its label through StringDecoder; any other value
     * gives an empty string. getCameraInfo puts the result in its bundle.
     */
    public final String sceneModeName(final int sceneMode) {
        switch (sceneMode) {
            case CaptureRequest.CONTROL_SCENE_MODE_DISABLED:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_SCENE_MODE_FACE_PRIORITY:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_SCENE_MODE_ACTION:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_SCENE_MODE_PORTRAIT:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_SCENE_MODE_LANDSCAPE:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_SCENE_MODE_NIGHT:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_SCENE_MODE_NIGHT_PORTRAIT:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_SCENE_MODE_THEATRE:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_SCENE_MODE_BEACH:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_SCENE_MODE_SNOW:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_SCENE_MODE_SUNSET:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_SCENE_MODE_STEADYPHOTO:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_SCENE_MODE_FIREWORKS:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_SCENE_MODE_SPORTS:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_SCENE_MODE_PARTY:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_SCENE_MODE_CANDLELIGHT:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_SCENE_MODE_BARCODE:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_SCENE_MODE_HIGH_SPEED_VIDEO:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_SCENE_MODE_HDR:
                return StringDecoder.decode("");
            case 19:
                return StringDecoder.decode("");
            default:
                return "";
        }
    }

    /**
     * Labels the requested mode from 0 to 3; -2 or any other value gives an empty string.
     */
    public final String flashModeName() {
        switch (requestedFlashMode) {
            case 0:
                return StringDecoder.decode("");
            case 1:
                return StringDecoder.decode("");
            case 2:
                return StringDecoder.decode("");
            case 3:
                return StringDecoder.decode("");
        }
        return "";
    }

    /**
     * Labels each listed white-balance mode; other values give an empty string.
     */
    public final String awbModeName(final int awbMode) {
        switch (awbMode) {
            case CaptureResult.CONTROL_AWB_MODE_OFF:
                return StringDecoder.decode("");
            case CaptureResult.CONTROL_AWB_MODE_AUTO:
                return StringDecoder.decode("");
            case CaptureResult.CONTROL_AWB_MODE_INCANDESCENT:
                return StringDecoder.decode("");
            case CaptureResult.CONTROL_AWB_MODE_FLUORESCENT:
                return StringDecoder.decode("");
            case CaptureResult.CONTROL_AWB_MODE_WARM_FLUORESCENT:
                return StringDecoder.decode("");
            case CaptureResult.CONTROL_AWB_MODE_DAYLIGHT:
                return StringDecoder.decode("");
            case CaptureResult.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT:
                return StringDecoder.decode("");
            case CaptureResult.CONTROL_AWB_MODE_TWILIGHT:
                return StringDecoder.decode("");
            case CaptureResult.CONTROL_AWB_MODE_SHADE:
                return StringDecoder.decode("");
        }
        return "";
    }

    /**
     * Labels each listed focus mode; other values give an empty string.
     */
    public final String afModeName(final int mode) {
        switch (mode) {
            case CaptureRequest.CONTROL_AF_MODE_OFF:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_AF_MODE_AUTO:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_AF_MODE_MACRO:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_AF_MODE_EDOF:
                return StringDecoder.decode("");
            default:
                return "";
        }
    }

    /**
     * Asks the camera manager to open the device; the result arrives later in cameraStateCallback
     * on the background thread. On Android 6.0 and later it first checks a runtime permission, and
     * if that is not granted it returns with opened false and no callback. An access error also
     * leaves opened false.
     */
    public final void openCamera() {
        opened = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (CameraApp.getGlobalContext().checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                    cameraManager.openCamera(String.valueOf(cameraId), cameraStateCallback, backgroundHandler);
                }
            } else {
                cameraManager.openCamera(String.valueOf(cameraId), cameraStateCallback, backgroundHandler);
            }
        } catch (final CameraAccessException e) {

        }
    }

    /**
     * Sends one still-template request with AF AUTO on computeFocusRect's region and the AF
     * trigger started. captureState 2 makes captureCallback wait for a locked focus state, focused
     * or not, and then post takePictureIfReady. Does nothing without a device and a session.
     */
    public final void triggerAutoFocus() {
        if (cameraDevice == null || captureSession == null) {
            return;
        }

        try {
            final CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(previewSurface);

            builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            builder.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE);
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
            builder.set(CaptureRequest.CONTROL_AF_REGIONS,
                    new MeteringRectangle[]{new MeteringRectangle(computeFocusRect(), MeteringRectangle.METERING_WEIGHT_MAX)});
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);

            applyAeFlash(builder, false);

            // Starts the 8-second timeout that captures anyway if focus never locks.
            focusStartTime = System.currentTimeMillis();
            captureState = 2;
            captureSession.capture(builder.build(), captureCallback, backgroundHandler);
        } catch (final Exception e) {
        }

    }

    //This is where we end up getting data
    public ImageReader imageReader;

    /**
     * Runs on the background thread for each JPEG the reader receives. It copies plane 0 into a
     * new array and hands it to pictureCallback if one is set. The image is closed whether or not
     * the copy succeeds, which frees one of the reader's 3 slots.
     */
    public ImageReader.OnImageAvailableListener onImageAvailableListener = reader -> {
        final Image image = reader.acquireNextImage();
        if (image != null) {
            try {
                final ByteBuffer byteBuffer = image.getPlanes()[0].getBuffer();

                if (byteBuffer != null) {
                    final byte[] buf = new byte[byteBuffer.remaining()];
                    byteBuffer.get(buf);
                    if (pictureCallback != null) {
                        pictureCallback.onPictureTaken(buf, null);
                    }
                }
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
            image.close();
        }
    };

    /**
     * Copies the zoom crop into builder once a zoom has been set, then the flash settings if the
     * device has a flash. Only flash mode 2 in a precapture request gets a single flash; every
     * other case uses aeMode and flashMode from setFlashMode.
     */
    public final void applyAeFlash(final CaptureRequest.Builder builder, final boolean isPrecaptureCall) {
        if (cropEnabled) {
            builder.set(CaptureRequest.SCALER_CROP_REGION, zoomCropRect);
        }
        if (flashSupported) {
            if (requestedFlashMode == 2 && isPrecaptureCall) {
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_SINGLE);
            } else {
                builder.set(CaptureRequest.CONTROL_AE_MODE, aeMode);
                builder.set(CaptureRequest.FLASH_MODE, flashMode);
            }
        }
    }

    /**
     * Labels each listed antibanding mode; other values give an empty string.
     */
    public final String aeAntibandingName(final int mode) {
        switch (mode) {
            case CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_OFF:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_50HZ:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_60HZ:
                return StringDecoder.decode("");
            case CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_AUTO:
                return StringDecoder.decode("");
            default:
                return "";
        }
    }

    /**
     * Runs on the background thread for every request sent with it. From the reported AF and AE
     * states it advances previewState (zoom, focus and flash settling) and captureState (the
     * picture steps).
     */
    public final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {

        // Frames seen since the last zoom change
        private int zoomFrameCount = 0;

        @Override
        public void onCaptureCompleted(@NonNull final CameraCaptureSession session,
                                       @NonNull final CaptureRequest request,
                                       @NonNull final TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);

            // Kept for the focus check in takePictureIfReady.
            final Integer af = result.get(CaptureResult.CONTROL_AF_MODE);
            if (af != null) {
                afMode = af;
            }
            // A device that reports no partial results gets its focus and exposure states here alone
            if (result.getPartialResults().isEmpty()) {
                onCaptureProgressed(session, request, result);
            }
        }

        @Override
        public void onCaptureProgressed(@NonNull final CameraCaptureSession session, @NonNull final CaptureRequest request, @NonNull final CaptureResult partialResult) {
            super.onCaptureProgressed(session, request, partialResult);

            // If we get stuck waiting for auto-focus, let the user take a picture by force.
            final long now = System.currentTimeMillis();
            // Example: focus is sent at time t, and a result at t + 8001 ms clears the timer and
            // captures if a picture step is still pending. A normal capture leaves focusStartTime
            // set, so this check runs once more later, but it captures only if captureState is not
            // 0 then.
            if (focusStartTime > 0 && now - focusStartTime > 1000 * 8) {
                focusStartTime = -1;
                if (captureState != 0) {
                    captureStill();
                }
            }

            switch (previewState) {
                case 7: {
                    // Wait for auto exposure to settle after a flash mode change
                    final Integer autoExposure = partialResult.get(CaptureResult.CONTROL_AE_STATE);
                    if (autoExposure != null) {
                        switch (autoExposure) {
                            case CaptureResult.CONTROL_AE_STATE_CONVERGED:
                            case CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED:
                            case CaptureResult.CONTROL_AE_STATE_INACTIVE:
                                // These states count as settled; any other AE state keeps
                                // previewState at 7.
                                previewState = 0;
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
                case 1: {
                    // Let the preview settle after a zoom change
                    zoomFrameCount++;
                    // After the 30th frame the zoom counts as settled, and a waiting autoFocus
                    // callback is told false.
                    if (zoomFrameCount >= 30) {
                        zoomFrameCount = 0;
                        previewState = 0;
                        if (autoFocusCallback != null) {
                            autoFocusCallback.onAutoFocus(false, null);
                        }
                    }
                }
                break;
                case 5: {
                    final Integer focusState = partialResult.get(CaptureResult.CONTROL_AF_STATE);
                    // A focus run counts only after ACTIVE_SCAN has been seen. The next state that
                    // is not a scan reports success for PASSIVE_FOCUSED or FOCUSED_LOCKED and
                    // failure otherwise, then clears the callback. With no callback set,
                    // previewState stays 5.
                    if (afTriggered) {
                        if (focusState != null && focusState != CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN &&
                                focusState != CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN && autoFocusCallback != null) {
                            autoFocusCallback.onAutoFocus(
                                    (focusState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED ||
                                            focusState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED),
                                    null);
                            previewState = 0;
                            autoFocusCallback = null;
                        }
                    } else if (focusState != null && focusState == CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN) {
                        afTriggered = true;
                    }
                }
                break;
                default:
                    break;
            }

            switch (captureState) {
                case 2: {
                    // Focus requested by takePicture()
                    final Integer focusState = partialResult.get(CaptureResult.CONTROL_AF_STATE);
                    if (focusState != null && (focusState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                            || focusState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED)) {
                        // captureState goes to 0 before posting, so later locked results don't
                        // post takePictureIfReady again.
                        captureState = 0;
                        backgroundHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                takePictureIfReady();
                            }
                        });
                    }
                }
                break;
                case 3: {
                    // Precapture metering before the still capture
                    final Integer autoExposure = partialResult.get(CaptureResult.CONTROL_AE_STATE);
                    // captureStill resets captureState to 0, so only the first matching AE result
                    // captures.
                    if (autoExposure != null && (autoExposure == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED
                            || autoExposure == CaptureResult.CONTROL_AE_STATE_CONVERGED)) {
                        captureStill();
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Sends the final still request to the JPEG reader; its image reaches pictureCallback through
     * onImageAvailableListener. On a device with a flash, the flash is the torch for mode 3 and
     * off otherwise, overriding what applyAeFlash set. The AE mode keeps aeMode, so mode 2 still
     * asks for always-flash exposure.
     */
    public void captureStill() {
        try {
            if (cameraDevice != null && captureSession != null) {
                final CaptureRequest.Builder captureBuilder =
                        cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                captureBuilder.addTarget(imageReader.getSurface());

                captureBuilder.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE);

                captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                applyAeFlash(captureBuilder, false);
                captureBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
                captureBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);

                if (requestedFlashMode == 3) {
                    captureBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                } else {
                    captureBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                }

                // Orientation
                captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, orientation);

                // Sent as a byte, so quality values up to 127, such as 85 or 95, pass unchanged.
                captureBuilder.set(CaptureRequest.JPEG_QUALITY, (byte) jpegQuality);
                // Reset before the capture, so pending focus or AE results cannot start a second
                // one.
                captureState = 0;
                if (captureSession != null) {
                    captureSession.capture(captureBuilder.build(), captureCallback, backgroundHandler);
                }
            }
        } catch (final Exception e) {
        }
    }

    static {
        StringDecoder.decode("");
        ORIENTATIONS = new SparseIntArray();
        ORIENTATIONS.append(0, 90);
        ORIENTATIONS.append(1, 0);
        ORIENTATIONS.append(2, 270);
        ORIENTATIONS.append(3, 180);
    }

}
