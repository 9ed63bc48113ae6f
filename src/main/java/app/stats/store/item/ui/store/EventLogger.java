package app.stats.store.item.ui.store;

import android.util.Log;

/** Records an event of the editor in the log. */
public class EventLogger {
    public static void logEvent(String event) {
        Log.i("EventLogger", String.valueOf(event));
    }
}
