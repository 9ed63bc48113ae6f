package app.cache.store.ui.editor.model;

import app.cache.store.ui.sticker.mask.BackgroundMask;

/** The mask over the background as the layers keep it, with the item it was made for. */
public class MaskModel {
    public final BackgroundMask mask;
    public final Object item;

    public MaskModel(BackgroundMask mask, Object item) {
        this.mask = mask;
        this.item = item;
    }

    public static MaskModel fromMask(BackgroundMask mask, Object item) {
        return new MaskModel(mask, item);
    }
}
