/*
 * Static helpers that give the screen size in pixels from the app-wide context's display metrics
 * and clamp an int into a range.
 */
package app.cache.store.camera.util;

import android.graphics.Point;
import android.util.DisplayMetrics;

import com.photo.edit.free.CameraApp;

// Screen size and integer clamping for the camera driver.
public final class CameraUtils {
    private CameraUtils() {
    }

    public static Point getDisplaySize() {
        DisplayMetrics metrics = CameraApp.getGlobalContext().getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * For example, clamp(15, 0, 10) gives 10, and when min exceeds max the result is min.
     */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
