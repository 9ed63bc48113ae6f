/*
 * Declares the callbacks a wallpaper engine receives when it is created, shown or hidden, gains,
 * resizes or loses its surface, and is destroyed.
 */
package app.wallpaper.video.engine.surface;

import android.view.SurfaceHolder;

public interface EngineLifecycle {

    void onCreate(SurfaceHolder surfaceHolder);


    void onVisibilityChanged(boolean visible);


    void onSurfaceCreated(SurfaceHolder surfaceHolder);


    void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height);


    void onSurfaceDestroyed(SurfaceHolder surfaceHolder);


    void onDestroy();
}
