package app.stats.store.item.ui.store;

import sdk.analytics.events.tracking.EventLog;

/** Records an event of the editor in the analytics stand-in's event log. */
public class EventLogger {
    public static void logEvent(String event) {
        EventLog.send(String.valueOf(event));
    }
}
