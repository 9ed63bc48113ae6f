/*
 * Wraps a content engine that onCreate builds, and passes each later system callback to it.
 * onCreate must therefore run before any other callback, or the engine field is still null.
 * onCreate also puts a weak reference to this engine in EngineHolder and registers the receiver.
 * onDestroy unregisters that receiver before it tears the content engine down.
 */
package app.wallpaper.video.active;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;

import app.wallpaper.ui.wallpaper.EngineHolder;
import app.wallpaper.video.engine.impl.WallpaperEngineFactory;
import app.wallpaper.video.engine.surface.WallpaperEngine;

// The live wallpaper's engine: hands each callback of the system on to the content engine that the factory makes,
// and a new file of the app's config-change broadcast too. The running one is kept in EngineHolder.
public class ActiveEngine extends WallpaperService.Engine {
    public final WallpaperService service;
    public WallpaperEngine engine;
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast's intent goes to the content engine with true. This works only after
            // onCreate has set engine.
            engine.setVideoFromIntent(intent, true);
        }
    };

    public ActiveEngine(WallpaperService service) {
        // A WallpaperService.Engine is an inner class, so its constructor needs the enclosing
        // service as qualifier.
        service.super();
        this.service = service;
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        engine = WallpaperEngineFactory.createEngine(service);
        engine.onCreate(surfaceHolder);
        // A weak reference lets this engine be collected once it is destroyed, so EngineHolder
        // does not keep it alive.
        EngineHolder.defaultInstance.resolveInstance().engineRef = new WeakReference<>(this);
        IntentFilter filter = new IntentFilter("com.apicture.llmmqbz.action.SERVICE_WALLPAPER_CONFIG_CHANGE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 a runtime receiver states whether it is exported. Not exported means
            // only this app's broadcasts reach it.
            service.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            service.registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        engine.onVisibilityChanged(visible);
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        engine.onSurfaceCreated(holder);
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        engine.onSurfaceChanged(holder, format, width, height);
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        engine.onSurfaceDestroyed(holder);
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps a late broadcast from reaching a content engine that is being
        // destroyed.
        service.unregisterReceiver(receiver);
        engine.onDestroy();
        super.onDestroy();
    }
}
