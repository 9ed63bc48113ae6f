package app.wallpaper.video.util;

import android.content.Context;

import java.io.File;

import app.wallpaper.core.locker.config.WallpaperConfig;

public final class BitmapMapping {
    public static final BitmapMapping INSTANCE = new BitmapMapping();

    // The file that the live wallpaper was last given.
    public final File getLinkedFile(Context context) {
        return new File(WallpaperConfig.instance.getVideoPath());
    }
}
