package app.track.core.ui.event;

import android.content.Context;

import app.cache.core.web.WebActivity;

// Opens a page of the app's backend, named by its key, in the app's web screen.
public class PageLauncher {
    public static void open(Context context, String from, String key) {
        WebActivity.launch(context, key);
    }
}
