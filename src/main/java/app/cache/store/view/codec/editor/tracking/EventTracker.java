package app.cache.store.view.codec.editor.tracking;

import app.model.base.DelegatingRenderer;
import app.stats.store.item.ui.store.EventLogger;

/** A renderer that records each time its view is shown. */
public class EventTracker implements DelegatingRenderer {
    public final String name;
    public int views;

    public EventTracker(String name) {
        this.name = name;
    }

    public void trackView() {
        views++;
        EventLogger.logEvent(name);
    }
}
