package app.cache.store.editor.panel.api;

import app.cache.store.editor.library.model.layer.item.StickerAsset;
import app.cache.store.editor.panel.session.blend.BaseWebView;
import app.core.render.EffectRenderer;

/** The effects-sticker panel of the editor. */
public interface AbTestConfig {
    void close();

    void onShow();

    void onStickerChanged(StickerAsset item);

    void onTextLoaded(String title, EffectRenderer renderer);

    void onHide();

    void onReset();

    BaseWebView getWebView();

    String getStickerKey();

    void setWebView(BaseWebView webView);
}
