/*
 * Gives the screen's width and height in pixels; each call reads the default display's real size
 * anew, so the two values come from separate queries.
 */
package app.wallpaper.core.support;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class WallpaperController {

    public static int getScreenWidth(Context context) {
        return screenSize(context).x;
    }

    public static int getScreenHeight(Context context) {
        return screenSize(context).y;
    }

    // The whole display in pixels, bars included, as a wallpaper covers it.
    private static Point screenSize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }
}
