package app.cache.store.util.internal.support.event.sticker;

// Plain model type of the editor's contracts; holds nothing the code reads.
public class StickerData {
}
