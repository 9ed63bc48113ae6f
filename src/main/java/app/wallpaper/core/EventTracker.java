package app.wallpaper.core;

import com.apicture.llmmqbz.R;

// The wallpaper screens' layouts, under the names their code uses.
public final class EventTracker {
    public static final int toast_set_wallpaper_toast = R.layout.toast_set_wallpaper_toast;
}
