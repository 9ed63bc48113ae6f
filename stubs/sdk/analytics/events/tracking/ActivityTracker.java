package sdk.analytics.events.tracking;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

// Stand-in for the outside analytics SDK: it tracks nothing here.
public final class ActivityTracker {
    public static void attach(Activity activity) {
    }

    public static void register(Activity activity) {
    }

    // Events are only written to the log.
    public static void onEvent(String event, Object... params) {
        Log.i("Analytics", event + " " + Arrays.toString(params));
    }
}
