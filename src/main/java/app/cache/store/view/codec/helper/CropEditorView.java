/*
 * Operations the crop editor's sticker panel supplies; all seven are abstract, and
 * EditorHelper.updateProgress offers a no-op that an implementation of notifyProgress can forward
 * to.
 */
package app.cache.store.view.codec.helper;

import app.cache.store.view.widget.sticker.layer.item.StickerItem;
import app.model.base.DelegatingRenderer;

/** The sticker panel of the crop editor. */
public interface CropEditorView {
    void close();

    void addSticker(StickerItem sticker);

    void reset();

    void onZoomChanged(int state, float scrollProgress, int maxScale);

    void showSticker(StickerItem sticker, DelegatingRenderer renderer);

    void setMode(int mode);

    void notifyProgress(int progress);
}
