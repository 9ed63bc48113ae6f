package app.cache.store.feature.sticker.ui;

import app.cache.store.feature.sticker.data.payload.Payload;
import app.core.contract.ViewContract;

/**
 * setPayload and getPayload match StickerLoadView's signatures, so a class implementing both needs
 * only one pair.
 */
public interface PayloadView extends ViewContract {
    void apply();
    void reset();
    void setPayload(Payload payload);
    Payload getPayload();
}
