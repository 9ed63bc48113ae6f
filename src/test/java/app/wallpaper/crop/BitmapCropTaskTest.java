/*
 * Checks the crop task CustomWallpaperManager runs for a picture turned a quarter: a red 40 by 80
 * PNG with rotation 90 must come out with the screen's height and twice that as width. The task
 * reports through the recorder, so the test polls with await until "success" is logged.
 */
package app.wallpaper.crop;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.wallpaper.ui.wallpaper.CustomWallpaperManager;
import app.wallpaper.ui.wallpaper.CustomWallpaperManagerTest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapCropTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void quarterTurnedPictureIsScaledSoThatItsTurnedHeightIsTheScreenHeight() throws Exception {
        File source = CustomWallpaperManagerTest.picture(new File(context.getFilesDir(), "turned.png"), 40, 80);
        CustomWallpaperManagerTest.Recorder recorder = new CustomWallpaperManagerTest.Recorder();

        CustomWallpaperManager.holder.getInstance().runCropTask(source, null, recorder, 3, 0, 90);
        CustomWallpaperManagerTest.await(() -> recorder.calls.contains("success"));

        // The crop is written to wallpaper_crop in the app's files directory.
        Bitmap crop = BitmapFactory.decodeFile(new File(context.getFilesDir(), "wallpaper_crop").getPath());
        // Turned by 90 degrees the 40 by 80 picture is 80 wide and 40 high, so scaling its height
        // to the screen height makes the width twice the height.
        assertEquals(context.getResources().getDisplayMetrics().heightPixels, crop.getHeight());
        // A delta of 1 allows for rounding when the width is scaled.
        assertEquals(2 * crop.getHeight(), crop.getWidth(), 1);
    }
}
