/*
 * Callback contract for sticker cache changes: implementers receive lists of sticker items to add,
 * remove, update or clear, plus replacement trackers, events and share helpers, on top of the
 * inherited Callback methods.
 */
package app.cache.store.util.feature.sticker.cache;

import java.util.ArrayList;
import java.util.List;

import app.core.store.sticker.media.ShareHelper;
import app.data.store.store.store.model.StickerItem;
import app.cache.store.util.cache.EventTracker;

public interface StickerCacheListener
        extends app.cache.store.sticker.listener.Callback {
    void addStickers(List<StickerItem> items);

    void removeStickers(List<StickerItem> items);

    void updateStickers(List<StickerItem> items);

    void setTrackers(List<EventTracker> list);

    /**
     * Declared with a concrete ArrayList rather than List, so callers must pass an ArrayList or a
     * subclass of it.
     */
    void replaceEvents(ArrayList<app.cache.store.util.cache.Event> events);

    void clearStickers(List<StickerItem> items);

    void onShareHelpers(List<ShareHelper> shareHelper);
}
