package app.cache.store.core.sticker.entry;

import app.model.StickerItem.StickerItem;

/** An entry of the sticker registry. */
public class StickerEntry {
    private StickerItem item;

    public void setItem(StickerItem item) {
        this.item = item;
    }

    public StickerItem getItem() {
        return item;
    }
}
