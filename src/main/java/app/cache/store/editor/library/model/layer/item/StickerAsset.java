package app.cache.store.editor.library.model.layer.item;

/** A sticker of the library: its key and its bitmap file. */
public class StickerAsset {
    public final String key;
    public final String iconPath;

    public StickerAsset(String key, String iconPath) {
        this.key = key;
        this.iconPath = iconPath;
    }

    public String getKey() {
        return key;
    }

    public String getIconPath() {
        return iconPath;
    }
}
