/*
 * A view contract for drawing a sticker at a position, loading one with a callback, and setting
 * mode, page and scale. It redeclares show and close from ViewContract.
 */
package app.cache.store.feature.sticker.ui;

import app.cache.store.feature.media.model.contract.item.Sticker;
import app.core.contract.ViewContract;
import app.core.result.Callback;

public interface StickerDrawView extends ViewContract {
    @Override
    void show();
    @Override
    void close();
    void draw(Sticker item, int x, int y);
    void refresh();
    void loadTo(Sticker item, Callback callback);
    void setMode(int mode);
    void scale(int width, float density, int orientation);
    void setPage(int page);
}
