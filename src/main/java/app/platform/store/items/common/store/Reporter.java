package app.platform.store.items.common.store;

import android.util.Log;

/** Records an event of the editor in the log. */
public class Reporter {
    public static void report(String event) {
        Log.i("Reporter", String.valueOf(event));
    }
}
