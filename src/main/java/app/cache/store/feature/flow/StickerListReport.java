/*
 * Sends one report string per call, built from the name and the ids of the selected and pending
 * stickers.
 */
package app.cache.store.feature.flow;

import app.cache.store.feature.data.model.item.StickerItem;
import app.common.store.store.store.layer.LayerElement;
import app.platform.store.items.common.store.Reporter;

/** Records that the sticker list was shown with its selected and pending stickers. */
public class StickerListReport {
    public static void render(String name, StickerItem selected, StickerItem pending, String from,
                              Object extra, Object extra2, Object current, LayerElement.Callback onDone,
                              long start, long end) {
        // A null sticker adds nothing, so name "list" with selected id "3" and no pending gives
        // "list3". Every other argument is ignored.
        Reporter.report(name + (selected == null ? "" : selected.getId())
                + (pending == null ? "" : pending.getId()));
    }
}
