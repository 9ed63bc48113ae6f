package app.cache.store.feature.sticker.ui;

import app.cache.store.feature.media.model.contract.item.Sticker;
import app.core.contract.ViewContract;
import app.core.result.Callback;

/**
 * setSticker, loadTo, setPage and scale share their signatures with StickerDrawView or StickerLoadView,
 * so one implementing class can satisfy both interfaces with a single method each.
 */
public interface Presenter extends ViewContract {
    void setSticker(Sticker item);
    void loadTo(Sticker item, Callback callback);
    void setPage(int page);
    void scale(int width, float density, int orientation);
    void setZoom(int zoom);
}
