package app.cache.store.ui.editor.model;

import app.cache.store.ui.sticker.mask.ActionListFragment;

/** The mask over the background as the layers keep it, with the item it was made for. */
public class MaskModel {
    public final ActionListFragment mask;
    public final Object item;

    public MaskModel(ActionListFragment mask, Object item) {
        this.mask = mask;
        this.item = item;
    }

    public static MaskModel fromMask(ActionListFragment mask, Object item) {
        return new MaskModel(mask, item);
    }
}
