/*
 * Holds three mutable sticker settings with small defaults, compares items by their values and
 * makes field-by-field copies.
 */
package app.cache.store.core.sticker.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StickerItem {

    public float scale = 0.2f;

    public float ratio = 0.2f;

    public int size = 20;

    @Override
    public boolean equals(@Nullable Object object) {
        if (object instanceof StickerItem) {
            StickerItem item = (StickerItem)object;
            // Floats are compared with !=, so a NaN scale or ratio makes an item unequal even to
            // itself, while 0.0f and -0.0f count as equal.
            if (item.scale != this.scale) return false;
            if (item.ratio != this.ratio) return  false;
            return item.size == this.size;
        }
        return false;
    }

    @Override
    @NonNull
    public String toString() {
        // Gives Object's default class-name-and-hash text, not the field values.
        return super.toString();
    }

    // Returns a new instance with the same field values.
    public StickerItem copy() {
        StickerItem item = new StickerItem();
        item.scale = this.scale;
        item.ratio = this.ratio;
        item.size = this.size;
        return item;
    }
}
