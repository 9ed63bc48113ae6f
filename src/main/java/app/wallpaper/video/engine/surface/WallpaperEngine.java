/*
 * Adds setVideoFromIntent to the lifecycle callbacks, so content can be loaded from an Intent with
 * an optional result report; Adapter supplies empty defaults.
 */
package app.wallpaper.video.engine.surface;

import android.content.Intent;
import android.view.SurfaceHolder;

public interface WallpaperEngine extends EngineLifecycle {


    void setVideoFromIntent(Intent intent, boolean changeResult);

    /**
     * onSurfaceCreated and setVideoFromIntent stay abstract, so every engine must implement both.
     */
    abstract class Adapter implements WallpaperEngine {

        @Override
        public void onDestroy() {
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        }



        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width,
                                     int height
        ) {
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
        }
    }
}
