package app.cache.store.ui.tracking;

import app.cache.store.ui.data.entity.element.sticker.StickerItem;

/** The event recorded when a picked background is kept: its action and item. */
public class EventTracker {
    public final String actionType;
    public final StickerItem item;

    public EventTracker(String actionType, StickerItem item) {
        this.actionType = actionType;
        this.item = item;
    }
}
