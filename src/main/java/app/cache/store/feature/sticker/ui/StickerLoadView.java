/*
 * A view contract that loads a sticker by id through a callback and holds the sticker and its
 * payload. Its payload accessors have the same signatures as PayloadView's.
 */
package app.cache.store.feature.sticker.ui;

import app.cache.store.feature.media.model.contract.item.Sticker;
import app.cache.store.feature.sticker.data.payload.Payload;
import app.core.contract.ViewContract;
import app.core.result.Callback;

public interface StickerLoadView extends ViewContract {
    void loadAsync(String stickerId, Callback callback);
    void setSticker(Sticker item);
    void setPayload(Payload payload);
    void release();
    String getTitle();
    Payload getPayload();
    void onShow();
}
