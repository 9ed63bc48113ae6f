package app.wallpaper.core.locker.config;

import android.content.Context;
import android.content.SharedPreferences;

import common.base.context.AppContextHolder;

// The wallpaper settings, kept in the app's preferences: the custom locker that WallpaperSetter records, and what
// the live wallpaper's engines read back (the token of the last apply, its file and the kind of engine).
public final class WallpaperConfig {
    public static final WallpaperConfig instance = new WallpaperConfig();

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("wallpaper_config", Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return prefs().getString(key, "");
    }

    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    // 0 no custom locker, 1 a video locker, 2 an image locker with a preview.
    public int getLockerType() {
        return prefs().getInt("locker_type", 0);
    }

    public void setLockerType(int type) {
        prefs().edit().putInt("locker_type", type).apply();
    }

    public String getLockerFilePath() {
        return get("locker_file_path");
    }

    public void setLockerFilePath(String path) {
        put("locker_file_path", path);
    }

    public String getLockerPreviewPath() {
        return get("locker_preview_path");
    }

    public void setLockerPreviewPath(String path) {
        put("locker_preview_path", path);
    }

    public String getLinkPath() {
        return get("link_path");
    }

    public void setLinkPath(String path) {
        put("link_path", path);
    }

    public String getLinkUrl() {
        return get("link_url");
    }

    public void setLinkUrl(String url) {
        put("link_url", url);
    }

    // The engines report their result under the url that the last apply stored.
    public String getToken() {
        return getLinkUrl();
    }

    // The file that the live wallpaper shows.
    public String getVideoPath() {
        return get("video_path");
    }

    public void setVideoPath(String path) {
        put("video_path", path);
    }

    public int getEngineType() {
        return prefs().getInt("engine_type", 0);
    }

    // Records the kind of wallpaper applied: 0 a video and 1 a picture for the live wallpaper, 2 a static image.
    public void notifyChanged(int type) {
        prefs().edit().putInt("engine_type", type).apply();
    }
}
