package app.lib.store.store.store.base.element;

import app.cache.store.ui.data.entity.element.sticker.PickerItem;

/** Told of an action on an item of the picker. */
public interface ItemListener {
    void onAction(PickerItem item, int type, int action);
}
