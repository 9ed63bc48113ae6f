/*
 * Picks which wallpaper engine to build from the engine type in the shared config, reading it on
 * each call.
 */
package app.wallpaper.video.engine.impl;

import android.content.Context;

import app.wallpaper.video.core.surface.ConfigProvider;
import app.wallpaper.video.engine.impl.BitmapEngine.DefaultEngine;
import app.wallpaper.video.engine.surface.WallpaperEngine;

/** desc   : 动态壁纸引擎工厂类 */
public final class WallpaperEngineFactory {

    public static final WallpaperEngineFactory INSTANCE = new WallpaperEngineFactory();

    public static final WallpaperEngine createEngine(Context context) {
        final int et=ConfigProvider.INSTANCE.getConfig().getEngineType();
        WallpaperEngine engine;
        // Only type 1 gives a BitmapEngine; any other value, including 0, falls back to
        // DefaultEngine.
        if (et==1){
            engine = new BitmapEngine(context);
        }else {
            engine=new DefaultEngine(context);
        }
        return engine;
    }

}
