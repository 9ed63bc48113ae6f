package app.core.cache.web.entry;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * An item in a group that holds a list of entries.
 */
public class StickerItem {
    public List<EventTracker> items;

    public int width, height;

    public StickerItem(int w, int h) {
        width = w;
        height = h;
    }


    @Nullable
    public static List<EventTracker> copyItems(@Nullable List<EventTracker> items) {
        if (null == items) {
            return null;
        }

        final List<EventTracker> itemList = new ArrayList<>();
        for (EventTracker item : items) {
            if (null != item) {
                try {
                    itemList.add((EventTracker) item.clone());
                } catch (CloneNotSupportedException ignore) {
                }
            }
        }

        return itemList;
    }

    public List<EventTracker> getItems() {
        return items;
    }


    public void setItems(List<EventTracker> items) {
        if (null == this.items) {
            this.items = new ArrayList<>();
        }
        this.items = items;

    }

    public StickerItem copy() {
        StickerItem copy = new StickerItem(width, height);
        copy.items = copyItems(items);

        return copy;
    }
}
