package app.cache.store.core.stats;

import sdk.analytics.events.tracking.ActivityTracker;

// Notification events, handed to the analytics SDK.
public class CameraApi {
    public static void logEvent(String event, String type, String title, String tag) {
        ActivityTracker.onEvent(event, type, title, tag);
    }
}
