package app.cache.store.core.stats;

import sdk.analytics.events.tracking.EventLog;

// Notification events, handed to the analytics SDK.
public class NotificationEvents {
    public static void logEvent(String event, String type, String title, String tag) {
        EventLog.send(event, type, title, tag);
    }
}
