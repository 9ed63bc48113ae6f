/*
 * Registers a fixed set of eight built-in sticker items with the decoder passed to populate,
 * giving each one a title, icon and preview resource. The class also keeps a map of trackers keyed
 * by sticker id. Callers fill that map through addTracker and read it back by item through
 * getTracker. getItems does not return a list here; the sticker data reaches callers only through
 * the decoder.
 */
package app.cache.store.core.sticker.StickerItem;

import com.apicture.llmmqbz.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.StickerItem.StickerItem;
import app.model.StickerItem.StickerSource;
import app.model.tracker.ItemTracker;
import app.cache.store.core.resource.strings.StringRes2;
import app.cache.store.core.sticker.entry.StickerEntry;
import app.cache.store.core.sticker.registry.StringDecoder;

public class BuiltInStickerSource implements StickerSource {
    /**
     * Keyed by sticker id. The field is public, so callers can change it directly without going
     * through addTracker.
     */
    public Map<Integer, ItemTracker> trackers = new HashMap<>();
    /**
     * A single instance is created with the source, and getStringRes returns that same object each
     * time.
     */
    public StringRes2 stringRes = new StringRes2();

    /**
     * 创建注册
     *
     * @param stringDecoder 贴纸注册器
     */
    public void populate(StringDecoder stringDecoder) {
        // Each block builds a new item and a new entry, so no two registrations share one object.
        // The int passed to the constructor is the id that getTracker later matches on.
        StickerItem stickerItem = new StickerItem(41001);
        stickerItem.titleRes = R.string.d8;
        stickerItem.iconRes = R.drawable.art;
        stickerItem.previewRes = R.drawable.aru;
        StickerEntry entry = new StickerEntry();
        entry.setItem(stickerItem);
        stringDecoder.register(entry);

        stickerItem = new StickerItem(41002);
        stickerItem.titleRes = R.string.oy;
        stickerItem.iconRes = R.drawable.arv;
        stickerItem.previewRes = R.drawable.arw;
        entry = new StickerEntry();
        entry.setItem(stickerItem);
        stringDecoder.register(entry);

        stickerItem = new StickerItem(41003);
        stickerItem.titleRes = R.string.ahi;
        stickerItem.iconRes = R.drawable.as2;
        stickerItem.previewRes = R.drawable.as3;
        entry = new StickerEntry();
        entry.setItem(stickerItem);
        stringDecoder.register(entry);

        stickerItem = new StickerItem(41004);
        stickerItem.titleRes = R.string.ajx;
        stickerItem.iconRes = R.drawable.as4;
        stickerItem.previewRes = R.drawable.as5;
        entry = new StickerEntry();
        entry.setItem(stickerItem);
        stringDecoder.register(entry);

        stickerItem = new StickerItem(41006);
        stickerItem.titleRes = R.string.a03;
        stickerItem.iconRes = R.drawable.arz;
        stickerItem.previewRes = R.drawable.as0;
        entry = new StickerEntry();
        entry.setItem(stickerItem);
        stringDecoder.register(entry);

        stickerItem = new StickerItem(41007);
        stickerItem.titleRes = R.string.zl;
        stickerItem.iconRes = R.drawable.arx;
        stickerItem.previewRes = R.drawable.ary;
        entry = new StickerEntry();
        entry.setItem(stickerItem);
        stringDecoder.register(entry);

        stickerItem = new StickerItem(41008);
        stickerItem.titleRes = R.string.ajo;
        stickerItem.iconRes = R.drawable.a_v;
        stickerItem.previewRes = R.drawable.a_w;
        entry = new StickerEntry();
        entry.setItem(stickerItem);
        stringDecoder.register(entry);

        // Id 41005 is registered last, after 41008, so the registration order does not follow id
        // order.
        stickerItem = new StickerItem(41005);
        stickerItem.titleRes = R.string.anj;
        stickerItem.iconRes = R.drawable.as6;
        stickerItem.previewRes = R.drawable.as7;
        entry = new StickerEntry();
        entry.setItem(stickerItem);
        stringDecoder.register(entry);
    }

    @Override
    public List<StickerItem> getItems(int index) {
        // Returns null for every index, so callers get no item list from this method.
        return null;
    }

    public void addTracker(int id, ItemTracker tracker) {
        // A second call with the same id replaces the tracker stored earlier for that id.
        trackers.put(id, tracker);
    }

    public void clearTrackers() {
        trackers.clear();
    }

    public StringRes2 getStringRes() {
        return stringRes;
    }

    public ItemTracker getTracker(StickerItem item) {
        // Looks up the tracker by the item's id and yields null when none was added for that id. A
        // null item throws NullPointerException.
        return trackers.get(item.id);
    }
}
