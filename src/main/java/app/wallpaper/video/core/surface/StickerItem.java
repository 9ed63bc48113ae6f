package app.wallpaper.video.core.surface;

import app.wallpaper.core.locker.config.WallpaperConfig;

public final class StickerItem {
    public static final StickerItem INSTANCE = new StickerItem();

    // The live wallpaper's settings, as WallpaperSetter stored them.
    public final WallpaperConfig getConfig() {
        return WallpaperConfig.instance;
    }
}
