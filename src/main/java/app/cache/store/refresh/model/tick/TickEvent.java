package app.cache.store.refresh.model.tick;

// One tick of a ticker flow.
public class TickEvent {
}
