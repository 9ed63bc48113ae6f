package app.cache.store.common.tracking.model;

// The event that a delayed flow emits, with its key.
public class EventTracker {
    public final String key;

    public EventTracker(String key) {
        this.key = key;
    }
}
