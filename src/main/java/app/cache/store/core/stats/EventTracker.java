package app.cache.store.core.stats;

import sdk.analytics.events.tracking.EventLog;

// In-app alert events, handed to the analytics SDK.
public class EventTracker {
    public static void trackSuppressed(String from) {
        EventLog.send("alert_suppressed", from);
    }

    public static void trackShown(String from) {
        EventLog.send("alert_shown", from);
    }
}
