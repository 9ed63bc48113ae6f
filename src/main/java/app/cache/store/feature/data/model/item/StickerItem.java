package app.cache.store.feature.data.model.item;

/** A sticker of the sticker list: its id, the drawable it shows and whether it is locked. */
public class StickerItem {
    public final String id;
    public final int drawableRes;
    public final boolean locked;

    public StickerItem(String id, int drawableRes, boolean locked) {
        this.id = id;
        this.drawableRes = drawableRes;
        this.locked = locked;
    }

    public String getId() {
        return id;
    }

    public boolean isLocked() {
        return locked;
    }
}
