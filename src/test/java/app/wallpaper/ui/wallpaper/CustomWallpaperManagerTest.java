/*
 * Tests CustomWallpaperManager's apply paths and the way it routes service results to callers, and
 * offers helpers other wallpaper tests reuse: Recorder logs callbacks, await polls a condition
 * while pumping the main looper, and picture writes a solid red PNG. Each test starts from a reset
 * manager instance. The tests cover a backend item that is downloaded, cropped and set as the home
 * wallpaper, a lock-screen-only apply, and result broadcasts matched by token.
 */
package app.wallpaper.ui.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.apicture.llmmqbz.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.wallpaper.core.locker.config.WallpaperConfig;
import app.wallpaper.crop.util.CropFileUtils;
import app.wallpaper.ui.toast.PendingToast;
import backend.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomWallpaperManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // Records the callbacks a caller of the wallpaper manager gets, in their order.
    public static final class Recorder extends CustomWallpaperManager.WallpaperCallback {
        public final List<String> calls = new ArrayList<>();

        @Override public void onPrepare() { calls.add("prepare"); }
        @Override public void onReady() { calls.add("ready"); }
        @Override public void onDownloaded(File localFile) { calls.add("downloaded"); }
        @Override public void onStart() { calls.add("start"); }
        @Override public void onFinish() { calls.add("finish"); }
        @Override public void onSuccess(File path) { calls.add("success"); }
        @Override public void onServiceResult(String token, int resultFlags) { calls.add(token + "=" + resultFlags); }
    }

    @Before
    public void freshManager() {
        CustomWallpaperManager.setInstance(null);
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 400 times with 25 ms sleeps, about 10 seconds, idling the main looper
        // between checks so work posted back from other threads can run; the final assert fails
        // the test if the condition never held.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Writes a width by height bitmap filled red as a lossless PNG and returns the same file so
     * callers can use it inline.
     */
    public static File picture(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void itemFromTheBackendIsCroppedToScreenHeightAndSetAsHomeWallpaper() throws Exception {
        // A local stub server answers at the app's API base URL with StubServer.DATA, so the
        // download needs no network; finally stops it even when an assertion fails.
        HttpServer server = StubServer.start(context.getString(R.string.api_base_url), StubServer.DATA);
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            String url = context.getString(R.string.api_base_url) + "files/wallpaper.png";
            // The item's directory under the files dir is where the download lands, as the later
            // check of wallpaper.png there shows.
            app.wallpaper.ui.WallpaperModels.WallpaperItem item = new app.wallpaper.ui.WallpaperModels.WallpaperItem(url, context.getFilesDir() + "/wallpapers");
            Recorder recorder = new Recorder();
            CustomWallpaperManager.holder.getInstance().applyItemWallpaper(activity, item, recorder, 1, 0);
            // The url's result entry is the last callback, so once it is logged the whole sequence
            // is.
            await(() -> recorder.calls.contains(url + "=32"));

            assertEquals(Arrays.asList("prepare", "ready", "downloaded", "start", "finish", "success", url + "=32"), recorder.calls);
            Bitmap crop = BitmapFactory.decodeFile(CropFileUtils.INSTANCE.getCropFile(context).getPath());
            assertEquals(context.getResources().getDisplayMetrics().heightPixels, crop.getHeight());
            // The downloaded original keeps its height of 120, while the crop is scaled to the
            // screen height.
            assertEquals(120, BitmapFactory.decodeFile(item.getDirectory() + "/wallpaper.png").getHeight());
            // The shadow WallpaperManager holds a bitmap for the home screen, FLAG_SYSTEM.
            assertNotNull(shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void lockOnlyApplySetsTheLockScreenRecordsTheLockerAndClearsThePendingToast() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = picture(new File(context.getFilesDir(), "lock.png"), 40, 80);
        // A pending toast is shown first so the test can see the apply cancel it and clear the
        // tracker's reference.
        PendingToast pending = new PendingToast(Toast.makeText(context, "Setting the wallpaper", Toast.LENGTH_LONG));
        pending.show();
        List<Intent> lockerChanges = new ArrayList<>();
        // Collects local broadcasts of the locker-changed action; this apply must send exactly
        // one.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                lockerChanges.add(intent);
            }
        }, new IntentFilter("com.apicture.llmmqbz.action.LOCKER_WALLPAPER_CHANGED"));
        Recorder recorder = new Recorder();

        // No token was registered for "lock-token", and the recorder expects the bare value 4 with
        // no 0x100 part.
        CustomWallpaperManager.holder.getInstance().applyWallpaper(activity, file, 2, 2, recorder, "lock-token", null);
        // This path needs only one looper idle, with no await, before its results are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("lock-token=4"), recorder.calls);
        assertNotNull(shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_LOCK));
        // The lock-only apply records locker type 1 and the applied file as the link path in
        // WallpaperConfig.
        assertEquals(1, WallpaperConfig.instance.getLockerType());
        assertEquals(file.getAbsolutePath(), WallpaperConfig.instance.getLinkPath());
        assertEquals(1, lockerChanges.size());
        assertTrue(shadowOf(pending.toast).isCancelled());
        assertNull(PendingToastTracker.holder.getTracker().getToastReference());
    }

    @Test
    public void serviceResultReachesOnlyTheCallerOfItsTokenAndOnlyOnce() {
        CustomWallpaperManager manager = CustomWallpaperManager.holder.getInstance();
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        // Both callers register with the same starting value, so only the token tells their
        // results apart.
        manager.registerToken(first, "first", 0x100);
        manager.registerToken(second, "second", 0x100);
        // The same result for "first" is broadcast twice; the expected log shows only one
        // delivery.
        for (int i = 0; i < 2; i++) {
            Intent result = new Intent("com.apicture.llmmqbz.action.SERVICE_CHANGE_RESULT");
            result.putExtra("wallpaper_token", "first");
            result.putExtra("service_result", 64);
            // Sent as a global broadcast through the context, unlike the local broadcast watched
            // in the lock test.
            context.sendBroadcast(result);
        }
        shadowOf(Looper.getMainLooper()).idle();

        // One entry, 0x100 | 64 = 320, for the first caller and none for the second.
        assertEquals(Arrays.asList("first=" + (0x100 | 64)), first.calls);
        assertEquals(0, second.calls.size());
    }
}
