package app.wallpaper.crop.util;

import android.content.Context;
import android.graphics.Point;

import app.wallpaper.core.support.WallpaperController;
import common.base.context.AppContextHolder;

public final class DisplayConfig {
    public static final DisplayConfig INSTANCE = new DisplayConfig();

    // The screen's size in pixels: x the width, y the height.
    public final Point getScreenSize() {
        Context context = AppContextHolder.getContext();
        return new Point(WallpaperController.getScreenWidth(context), WallpaperController.getScreenHeight(context));
    }
}
