package app.cache.store.feature.sticker.editor;

import app.cache.store.feature.data.model.item.StickerItem;
import app.common.store.store.store.layer.LayerElement;

/** Run once a held sticker is let through: puts it on the edit view and selects it. */
public class RefreshTask implements LayerElement.Callback {
    public final StickerEditorCallback callback;

    public RefreshTask(StickerEditorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        StickerItem item = StickerEditorCallback.getPendingItem(callback);
        if (item != null) {
            StickerEditor.switchSticker(callback.this$0, item, ok -> {
                if (ok) {
                    StickerEditorCallback.setSelectedItem(callback, item);
                }
            });
        }
    }
}
