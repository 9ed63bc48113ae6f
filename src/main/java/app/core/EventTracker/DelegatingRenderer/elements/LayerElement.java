package app.core.EventTracker.DelegatingRenderer.elements;

import sdk.analytics.events.tracking.ActivityTracker;

// Camera events, handed to the analytics SDK.
public class LayerElement {
    public static void record(String event, String value) {
        ActivityTracker.onEvent(event, value);
    }

    public static void recordExtended(String status, String aspect, String resolution) {
        ActivityTracker.onEvent(status, aspect, resolution);
    }
}
