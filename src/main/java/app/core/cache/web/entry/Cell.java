/*
 * A cell of a page entry's group: a width, a height and a list of CellItem. copy builds a new Cell
 * whose item list holds clones of the non-null items through copyItems, so edits to the copy's
 * list or items leave the original untouched.
 */
package app.core.cache.web.entry;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * An item in a group that holds a list of entries.
 */
public class Cell {
    public List<CellItem> items;

    public int width, height;

    public Cell(int w, int h) {
        width = w;
        height = h;
    }


    @Nullable
    public static List<CellItem> copyItems(@Nullable List<CellItem> items) {
        if (null == items) {
            return null;
        }

        final List<CellItem> itemList = new ArrayList<>();
        for (CellItem item : items) {
            if (null != item) {
                try {
                    // Null items are dropped, and an item whose clone throws is skipped silently,
                    // so the copy can be shorter than the source.
                    itemList.add((CellItem) item.clone());
                } catch (CloneNotSupportedException ignore) {
                }
            }
        }

        return itemList;
    }

    public List<CellItem> getItems() {
        return items;
    }


    public void setItems(List<CellItem> items) {
        if (null == this.items) {
            this.items = new ArrayList<>();
        }
        this.items = items;

    }

    public Cell copy() {
        Cell copy = new Cell(width, height);
        copy.items = copyItems(items);

        return copy;
    }
}
