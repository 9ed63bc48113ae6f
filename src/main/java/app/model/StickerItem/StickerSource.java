package app.model.StickerItem;

import java.util.List;

/** A source of stickers for the catalogue. */
public interface StickerSource {
    List<StickerItem> getItems(int index);
}
