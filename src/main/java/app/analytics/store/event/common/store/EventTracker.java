package app.analytics.store.event.common.store;

import sdk.analytics.events.tracking.EventLog;

/** Records an event of the editor in the analytics stand-in's event log. */
public class EventTracker {
    public static void trace(String event) {
        EventLog.send(String.valueOf(event));
    }
}
