package app.cache.store.core.sticker.registry;

import java.util.ArrayList;
import java.util.List;

import app.cache.store.core.sticker.entry.StickerEntry;

/** The app's sticker registry: the entries in the order they were registered. */
public class StringDecoder {
    public final List<StickerEntry> entries = new ArrayList<>();

    public void register(StickerEntry entry) {
        entries.add(entry);
    }
}
