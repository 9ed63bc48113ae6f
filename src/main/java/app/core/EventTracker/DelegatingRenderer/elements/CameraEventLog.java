/*
 * Two static pass-throughs to EventLog.send: record sends an event name and its value, and
 * recordExtended sends a status with aspect and resolution.
 */
package app.core.EventTracker.DelegatingRenderer.elements;

import sdk.analytics.events.tracking.EventLog;

// Camera events, handed to the analytics SDK.
public class CameraEventLog {
    public static void record(String event, String value) {
        EventLog.send(event, value);
    }

    public static void recordExtended(String status, String aspect, String resolution) {
        EventLog.send(status, aspect, resolution);
    }
}
