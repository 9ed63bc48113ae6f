/*
 * Declares the calls an effects-sticker panel answers: show, hide, close, reset, change its
 * sticker, take loaded text, and get or set its blend and sticker key.
 */
package app.cache.store.editor.panel.api;

import app.cache.store.editor.library.model.layer.item.StickerAsset;
import app.cache.store.editor.panel.session.blend.Blend;
import app.core.render.EffectRenderer;

/** The effects-sticker panel of the editor. */
public interface EffectsPanel {
    void close();

    void onShow();

    void onStickerChanged(StickerAsset item);

    void onTextLoaded(String title, EffectRenderer renderer);

    void onHide();

    void onReset();

    Blend getBlend();

    String getStickerKey();

    void setBlend(Blend blend);
}
