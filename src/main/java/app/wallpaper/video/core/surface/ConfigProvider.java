package app.wallpaper.video.core.surface;

import app.wallpaper.core.locker.config.WallpaperConfig;

public final class ConfigProvider {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    // The live wallpaper's settings, as WallpaperSetter stored them.
    public final WallpaperConfig getConfig() {
        return WallpaperConfig.instance;
    }
}
