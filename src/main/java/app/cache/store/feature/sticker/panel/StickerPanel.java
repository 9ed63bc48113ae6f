package app.cache.store.feature.sticker.panel;

import app.cache.store.feature.data.model.item.StickerItem;

/** The sticker list panel of the editor. */
public interface StickerPanel {
    void onShow();

    void onHide();

    void select(StickerItem item);

    StickerItem getSelected();

    boolean isVisible();

    void dismiss();

    void close();
}
