/*
 * Marker interface with no methods; StickerLoadListener extends it.
 */
package app.cache.store.util.feature.sticker.cache;

public interface CameraApi {
}
