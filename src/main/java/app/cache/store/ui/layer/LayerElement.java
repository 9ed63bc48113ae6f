/*
 * Holds what a background layer shows in public fields; setSticker fills the item, path and action
 * list from one picked item, and copy duplicates every field into a new element.
 */
package app.cache.store.ui.layer;

import app.cache.store.ui.data.entity.element.sticker.PickerItem;

/** What the background layer shows: its file, tracker, action list, item, renderer and opacity. */
public class LayerElement {
    public String path;
    public Object tracker;
    public String actionList;
    public PickerItem item;
    public Object renderer;
    public int opacity = 255;

    /**
     * The copy shares the same tracker, item and renderer objects, so changes made through them
     * show in both elements.
     */
    public LayerElement copy() {
        LayerElement copy = new LayerElement();
        copy.path = path;
        copy.tracker = tracker;
        copy.actionList = actionList;
        copy.item = item;
        copy.renderer = renderer;
        copy.opacity = opacity;
        return copy;
    }

    public void setSticker(PickerItem item) {
        this.item = item;
        this.path = item.getPath();
        this.actionList = item.getActionList();
    }
}
