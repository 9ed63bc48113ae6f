package app.wallpaper.core.support;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;

import app.wallpaper.core.locker.config.WallpaperConfig;
import app.wallpaper.core.service.DynamicWallpaperService;
import common.base.context.AppContextHolder;

public final class LiveWallpaperStatus {

    // Whether the app's live wallpaper is the one the system shows, so that a new file can go to it directly.
    public static boolean isEnabled() {
        Context context = AppContextHolder.getContext();
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && info.getComponent().equals(new ComponentName(context, DynamicWallpaperService.class));
    }

    // Whether a file of this type needs the picker: the running engine shows another kind, and only a restart through
    // the picker makes the engine anew.
    public static boolean isSupported(int type) {
        return WallpaperConfig.instance.getEngineType() != type;
    }
}
