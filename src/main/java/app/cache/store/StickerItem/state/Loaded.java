package app.cache.store.StickerItem.state;

// What a sticker holds once it is loaded.
public interface Loaded {
}
