/*
 * Passes screen-size requests on to the crop package's DisplayConfig.
 */
package app.wallpaper.video.util;

import android.graphics.Point;

public final class DisplayConfig {
    public static final DisplayConfig INSTANCE = new DisplayConfig();

    // The screen's size in pixels.
    public final Point getSize() {
        return app.wallpaper.crop.util.DisplayConfig.INSTANCE.getScreenSize();
    }
}
