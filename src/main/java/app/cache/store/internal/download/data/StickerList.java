package app.cache.store.internal.download.data;

// The sticker list of the server.
public class StickerList {
    // One sticker to download.
    public static class StickerItem extends DownloadItem {
    }
}
