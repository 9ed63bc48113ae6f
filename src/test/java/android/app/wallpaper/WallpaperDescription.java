package android.app.wallpaper;

// Test shim: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in its methods, so it can't
// load on Android 15 (SDK 35) without it. Nothing calls it there.
public final class WallpaperDescription {
}
