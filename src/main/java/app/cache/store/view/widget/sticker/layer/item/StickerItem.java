package app.cache.store.view.widget.sticker.layer.item;

import android.graphics.Bitmap;

import app.sticker.edit.drawable.ImageLayer;
import app.sticker.filter.Filter;

/** A sticker of the crop editor on the edit view: its id and bitmap, selected or not. */
public class StickerItem extends ImageLayer {
    public String stickerId;
    public boolean selected;

    public StickerItem(String stickerId, Bitmap bitmap) {
        super(new Filter(), bitmap);
        this.stickerId = stickerId;
    }

    public String getStickerId() {
        return stickerId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The bitmap it shows, which another sticker can take over. */
    public Bitmap getTag() {
        return getBitmap();
    }
}
