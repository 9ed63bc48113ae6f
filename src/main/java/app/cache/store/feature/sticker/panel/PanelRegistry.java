/*
 * Keeps a static list of open panels. register appends, even duplicates, and unregister removes
 * the first equal entry.
 */
package app.cache.store.feature.sticker.panel;

import java.util.ArrayList;
import java.util.List;

/** The sticker panels that are open. */
public class PanelRegistry {
    public static final List<StickerPanel> panels = new ArrayList<>();

    public static void register(StickerPanel panel) {
        panels.add(panel);
    }

    public static void unregister(StickerPanel panel) {
        panels.remove(panel);
    }
}
