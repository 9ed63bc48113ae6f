package app.cache.store.common.tracking.model;

// The event that a delayed flow emits, with its key.
public class TrackingEvent {
    public final String key;

    public TrackingEvent(String key) {
        this.key = key;
    }
}
