package app.cache.store.ui.tracking;

import app.cache.store.ui.data.entity.element.sticker.PickerItem;

/** The event recorded when a picked background is kept: its action and item. */
public class PickEvent {
    public final String actionType;
    public final PickerItem item;

    public PickEvent(String actionType, PickerItem item) {
        this.actionType = actionType;
        this.item = item;
    }
}
