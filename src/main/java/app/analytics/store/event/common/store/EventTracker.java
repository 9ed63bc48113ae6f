package app.analytics.store.event.common.store;

import android.util.Log;

/** Records an event of the editor in the log. */
public class EventTracker {
    public static void trace(String event) {
        Log.i("EventTracker", String.valueOf(event));
    }
}
