/*
 * Adds one method to CameraApi that delivers a batch of sticker data together with a boolean apply
 * flag.
 */
package app.cache.store.util.feature.sticker.cache;

import java.util.List;

import app.cache.store.util.internal.support.event.sticker.StickerData;

public interface StickerLoadListener extends CameraApi {
    void loadStickers(List<? extends StickerData> items, boolean apply);
}
