package app.wallpaper.core.support;

import java.lang.ref.WeakReference;

import app.wallpaper.ui.wallpaper.EngineHolder;
import app.wallpaper.video.active.ActiveEngine;

public final class LiveWallpaperService {

    // Before a static wallpaper replaces the app's live one: the running engine is hidden, so that a video stops.
    public static void prepare() {
        WeakReference<ActiveEngine> reference = EngineHolder.defaultInstance.resolveInstance().getEngineRef();
        ActiveEngine engine = reference == null ? null : reference.get();
        if (engine != null) {
            engine.onVisibilityChanged(false);
        }
    }
}
