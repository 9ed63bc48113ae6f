package app.lib.pair.StickerItem.lib.repository;

import app.cache.store.StickerItem.state.Loaded;

// Where a loaded sticker's data is kept until it is disposed.
public class StickerRepository implements Loaded {
    public boolean disposed;

    public void dispose() {
        disposed = true;
    }
}
