package sdk.analytics.events.tracking;

import android.app.Activity;

// Stand-in for the outside analytics SDK: it tracks nothing here.
public final class ActivityTracker {
    public static void attach(Activity activity) {
    }

    public static void register(Activity activity) {
    }
}
