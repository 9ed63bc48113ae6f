package app.cache.pair.store.event;

import sdk.analytics.events.tracking.EventLog;

// The app's event reports, handed to the analytics SDK.
public final class EventReporter {
    public static void send(String event, String title, String action, String message, String featureName) {
        EventLog.send(event, title, action, message, featureName);
    }
}
