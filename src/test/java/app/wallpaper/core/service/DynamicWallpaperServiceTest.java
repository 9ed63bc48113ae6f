/*
 * Runs the app's live wallpaper service against a bitmap-backed surface and checks what its engine
 * draws and reports when a new picture or video is applied. startWallpaper stores the engine type
 * in WallpaperConfig, makes the service the current wallpaper component, creates an engine and
 * walks it through create, surface creation and becoming visible. A file applied through
 * WallpaperSetter then reaches that running engine. The result flags it reports come back to the
 * caller registered with CustomWallpaperManager under the same token. Each test destroys its
 * engine at the end.
 */
package app.wallpaper.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;

import app.wallpaper.core.locker.config.WallpaperConfig;
import app.wallpaper.ui.wallpaper.CustomWallpaperManager;
import app.wallpaper.ui.wallpaper.CustomWallpaperManagerTest;
import app.wallpaper.ui.wallpaper.EngineHolder;
import app.wallpaper.video.active.ActiveEngine;
import app.wallpaper.video.engine.impl.BitmapEngine;
import wallpaper.locker.WallpaperSetter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DynamicWallpaperServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Sized to the display, so the engine draws the whole screen into it and tests read its pixels
     * to see what was drawn.
     */
    private final Bitmap screen = Bitmap.createBitmap(context.getResources().getDisplayMetrics().widthPixels,
            context.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);

    // The wallpaper's surface as the system hands it to an engine: here a canvas over a bitmap.
    private final SurfaceHolder holder = new SurfaceHolder() {
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        // Each lock returns a new canvas over the same screen bitmap, and posting does nothing, so
        // whatever the engine draws stays in the bitmap.
        @Override public Canvas lockCanvas() { return new Canvas(screen); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, screen.getWidth(), screen.getHeight()); }
        @Override public Surface getSurface() { return null; }
    };

    @Before
    public void freshManager() {
        // Resets the shared manager instance before each test so tokens registered in one test
        // don't carry into the next.
        CustomWallpaperManager.setInstance(null);
    }

    private ActiveEngine startWallpaper(int engineType) throws Exception {
        // The type is stored before the service creates the engine, so the new engine reads it;
        // below, 1 yields a BitmapEngine and 0 an engine with a media player.
        WallpaperConfig.instance.notifyChanged(engineType);
        // What the system's picker does once the user chooses the app's wallpaper.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        // Setting the wallpaper component needs the permission granted on the line above.
        WallpaperManager.getInstance(context).setWallpaperComponent(new ComponentName(context, DynamicWallpaperService.class));
        // The engine's lifecycle methods are called directly, in create, surface-created, visible
        // order, with the fake holder standing in for the system's surface.
        ActiveEngine engine = (ActiveEngine) Robolectric.setupService(DynamicWallpaperService.class).onCreateEngine();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onVisibilityChanged(true);
        return engine;
    }

    @Test
    public void pictureEngineDrawsTheStoredFileAndThenTheHandedOneAndReportsItsResult() throws Exception {
        File first = CustomWallpaperManagerTest.picture(new File(context.getFilesDir(), "first.png"), 20, 40);
        // A red 20 by 40 PNG is stored as the engine's path before start, so the first frame shows
        // it and the bottom-left pixel is red.
        WallpaperConfig.instance.setVideoPath(first.getAbsolutePath());
        ActiveEngine engine = startWallpaper(1);

        assertTrue(engine.engine instanceof BitmapEngine);
        // The started engine is the one EngineHolder's default instance holds a reference to.
        assertSame(engine, EngineHolder.defaultInstance.resolveInstance().getEngineRef().get());
        assertEquals(Color.RED, screen.getPixel(0, screen.getHeight() - 1));

        File second = new File(context.getFilesDir(), "second.png");
        // The second picture has the same size but is blue, so a changed bottom-left pixel shows
        // the engine switched files.
        Bitmap blue = Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(second)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CustomWallpaperManagerTest.Recorder recorder = new CustomWallpaperManagerTest.Recorder();
        // The token registered here is the one passed to applyWallpaper below, and 0x100 is the
        // value combined into the flags the recorder later sees.
        CustomWallpaperManager.holder.getInstance().registerToken(recorder, "picture-url", 0x100);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertEquals(256, WallpaperSetter.INSTANCE.applyWallpaper(activity, second, 1, 1, false, "picture-url"));
        // The engine's result reaches the recorder only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Color.BLUE, screen.getPixel(0, screen.getHeight() - 1));
        // The recorded flags are the registered 0x100 with 32 set, 288 in all; the video swap
        // below sets 64 instead, giving 320.
        assertEquals(Arrays.asList("picture-url=" + (0x100 | 32)), recorder.calls);
        engine.onDestroy();
    }

    @Test
    public void videoFileIsHotSwappedIntoTheRunningVideoEngine() throws Exception {
        File video = new File(context.getFilesDir(), "clip.mp4");
        assertTrue(video.createNewFile());
        // Registers a 1000 ms duration with no preparation delay for the empty file, since the
        // shadow media player handles only sources it has info for.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActiveEngine engine = startWallpaper(0);
        CustomWallpaperManagerTest.Recorder recorder = new CustomWallpaperManagerTest.Recorder();
        CustomWallpaperManager.holder.getInstance().registerToken(recorder, "video-url", 0x100);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // No video path was stored before start here; the file reaches the engine only through
        // setWallpaperFromPath while it runs.
        assertEquals(256, WallpaperSetter.INSTANCE.setWallpaperFromPath(activity, video.getAbsolutePath(), false, "video-url"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("video-url=" + (0x100 | 64)), recorder.calls);
        // No activity was started for a result, so the swap took place in the running engine
        // without another screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
        engine.onDestroy();
    }

    @Test
    public void videoEnginePlaysAgainOnASurfaceMadeAnew() throws Exception {
        File video = new File(context.getFilesDir(), "again.mp4");
        assertTrue(video.createNewFile());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        WallpaperConfig.instance.setVideoPath(video.getAbsolutePath());
        ActiveEngine engine = startWallpaper(0);
        // Destroying and recreating the surface must leave the player playing once the looper has
        // run.
        engine.onSurfaceDestroyed(holder);
        engine.onSurfaceCreated(holder);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(((BitmapEngine.DefaultEngine) engine.engine).player.isPlaying());
        engine.onDestroy();
    }
}
