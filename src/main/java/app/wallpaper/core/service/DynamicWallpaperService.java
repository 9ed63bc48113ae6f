package app.wallpaper.core.service;

import android.service.wallpaper.WallpaperService;

import app.wallpaper.video.active.ActiveEngine;

// The app's live wallpaper: each engine the system asks for runs the content engine that the settings choose.
public class DynamicWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new ActiveEngine(this);
    }
}
