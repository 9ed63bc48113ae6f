package app.cache.store.core.stats;

import sdk.analytics.events.tracking.ActivityTracker;

// In-app alert events, handed to the analytics SDK.
public class EventTracker {
    public static void trackSuppressed(String from) {
        ActivityTracker.onEvent("alert_suppressed", from);
    }

    public static void trackShown(String from) {
        ActivityTracker.onEvent("alert_shown", from);
    }
}
