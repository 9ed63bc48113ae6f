package app.model.StickerItem;

/** A sticker of the app's catalogue: its id and the resources of its title, icon and preview. */
public class StickerItem {
    public final int id;
    public int titleRes;
    public int iconRes;
    public int previewRes;

    public StickerItem(int id) {
        this.id = id;
    }
}
