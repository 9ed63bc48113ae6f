package app.wallpaper.video.data.repository;

import app.wallpaper.core.locker.config.WallpaperConfig;

public final class WallpaperRepository {
    public static final WallpaperRepository INSTANCE = new WallpaperRepository();

    // The live wallpaper's settings, as WallpaperSetter stored them.
    public final WallpaperConfig getConfig() {
        return WallpaperConfig.instance;
    }
}
