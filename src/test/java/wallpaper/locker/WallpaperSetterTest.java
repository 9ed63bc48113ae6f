/*
 * Drives the WallpaperSetter singleton under Robolectric with native graphics, then reads the
 * outcome from the shadow WallpaperManager, the shared WallpaperConfig instance, the started
 * activities and the latest toast. WallpaperConfig.instance and RecordingWallpaperManager.cleared
 * are static and outlive each test, so a test that depends on their state sets or clears it first.
 */
package wallpaper.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import com.apicture.llmmqbz.R;
import app.wallpaper.core.locker.config.WallpaperConfig;
import app.wallpaper.core.service.DynamicWallpaperService;
import app.wallpaper.ui.wallpaper.CustomWallpaperManagerTest;

/**
 * Native graphics makes the written picture decode into real bitmaps, so the sizes of the lock
 * bitmap can be checked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperSetterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final WallpaperManager manager = WallpaperManager.getInstance(context);

    @Test
    public void fileSetForHomeAndForLockReachesTheWallpaperManagerWithTheirFlags() throws Exception {
        // Writes a 40 by 80 picture into the app's files folder, using a helper from another test
        // class.
        File file = CustomWallpaperManagerTest.picture(new File(context.getFilesDir(), "still.png"), 40, 80);

        // Type 1 sets only the home (system) wallpaper, and the lock slot stays empty.
        assertEquals(32, WallpaperSetter.INSTANCE.setWallpaperByType(file, 1));
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));

        // Type 2 sets the lock wallpaper and records engine type 2 in the config.
        assertEquals(8, WallpaperSetter.INSTANCE.setWallpaperByType(file, 2));
        Bitmap lock = shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK);
        // The lock bitmap has WallpaperSetter's screen size, not the picture's 40 by 80.
        assertEquals(WallpaperSetter.screenWidth, lock.getWidth());
        assertEquals(WallpaperSetter.screenHeight, lock.getHeight());
        assertEquals(2, WallpaperConfig.instance.getEngineType());
    }

    @Test
    public void liveWallpaperFileOpensThePickerWhenTheServiceIsNotActive() throws Exception {
        // A set-up activity is needed so that the picker launched for a result can be read back
        // from its shadow.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = CustomWallpaperManagerTest.picture(new File(context.getFilesDir(), "clip.png"), 40, 80);

        // With false and a file path, the call takes the live-wallpaper route, and because
        // DynamicWallpaperService is not the active wallpaper here, the system picker is started
        // for it.
        assertEquals(128, WallpaperSetter.INSTANCE.setWallpaperFromPath(activity, file.getAbsolutePath(), false, "clip-url"));

        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(257, picker.requestCode);
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.intent.getAction());
        assertEquals(new ComponentName(context, DynamicWallpaperService.class),
                picker.intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        // The url argument is stored as the config token, and the file path as the video path.
        assertEquals("clip-url", WallpaperConfig.instance.getToken());
        assertEquals(file.getAbsolutePath(), WallpaperConfig.instance.getVideoPath());
        // Runs the main looper 500 ms ahead so the toast shown through it is there before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(R.layout.toast_set_wallpaper_toast, ShadowToast.getLatestToast().getView().getSourceLayoutResId());
    }

    @Test
    public void clearingTheLockWallpaperResetsTheCustomLockerAndClearsTheSystemOne() throws Exception {
        // Sets a non-zero locker type first, so that the reset to 0 can be seen.
        WallpaperConfig.instance.setLockerType(1);
        // The list is static and shared by every test, so it is emptied before the call.
        RecordingWallpaperManager.cleared.clear();

        WallpaperSetter.INSTANCE.clearWallpaper(2);

        // The home wallpaper can't be read here, so the lock one is cleared instead of overwritten.
        assertEquals(Arrays.asList(WallpaperManager.FLAG_LOCK), RecordingWallpaperManager.cleared);
        assertEquals(0, WallpaperConfig.instance.getLockerType());
    }
}
