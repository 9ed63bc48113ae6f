/*
 * Pairs a crop editor with one sticker; attach records the confirmed sticker and also makes it the
 * editor's current sticker, while busy changes only through setBusy.
 */
package app.cache.store.view.codec.editor;

import app.cache.store.view.widget.sticker.layer.item.StickerItem;

/** A sticker of the crop editor waiting to be confirmed and attached. */
public class CropEditorAction {
    public final CropEditor editor;
    public final StickerItem sticker;
    public StickerItem attached;
    public boolean busy;

    public CropEditorAction(CropEditor editor, StickerItem sticker) {
        this.editor = editor;
        this.sticker = sticker;
    }

    public static StickerItem currentSticker(CropEditorAction action) {
        return action.sticker;
    }

    public static void setBusy(CropEditorAction action, boolean busy) {
        action.busy = busy;
    }

    /**
     * Sets both attached and the editor's currentSticker, so afterwards the two name the same
     * sticker.
     */
    public static void attach(CropEditorAction action, StickerItem sticker) {
        action.attached = sticker;
        CropEditor.setCurrentSticker(action.editor, sticker);
    }
}
