package wallpaper.locker;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.util.ArrayList;
import java.util.List;

// Robolectric's WallpaperManager leaves clear(which) empty: this one records what is cleared. It stands for all tests
// (robolectric.properties), as WallpaperSetter keeps the first WallpaperManager it gets.
@Implements(WallpaperManager.class)
public class RecordingWallpaperManager extends ShadowWallpaperManager {
    public static final List<Integer> cleared = new ArrayList<>();

    @Implementation
    protected void clear(int which) {
        cleared.add(which);
    }
}
