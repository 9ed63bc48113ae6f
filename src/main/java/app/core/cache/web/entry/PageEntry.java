/*
 * A cached page: url, title, body and footer, groups of Cells, optional layers and an etag, plus
 * the cacheTime and maxAge that isFresh compares against the clock. Groups grow through addGroups,
 * which appends whole groups, and through addToGroup, which merges into a 1-based slot. setMaxAge
 * substitutes the configured default for non-positive values. copy clones the object and then
 * swaps groups and layers for deep copies, so the copy's lists can be edited independently; clone
 * alone shares them. describe builds a multi-line text dump of the entry.
 */
package app.core.cache.web.entry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.cache.config.model.ParentEntry;
import app.core.cache.config.runtime.CacheSettings;
import common.base.context.AppContextHolder;
import app.cache.store.StringDecoder;

/**
 * Holds groups of items and layers together with the cache metadata used to judge freshness.
 */
public class PageEntry implements Cloneable {
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public String title;

    /**
     * In milliseconds, added to cacheTime in isFresh. setMaxAge never stores zero or less, but
     * direct writes to this public field can.
     */
    public long maxAge;

    public String url;

    public String body;

    public List<List<Cell>> groups;

    @Nullable
    public String footer;

    public long sequence;

    @Nullable
    public String etag;
    /**
     * Cache timestamp
     */
    public long cacheTime;

    @Nullable
    public List<LayerElement> layers;

    public ParentEntry parent;

    public PageEntry(String url) {
        this.url = url;
    }

    /**
     * Follows the same rules as Cell.copyItems: null in gives null, null elements are dropped, and
     * an element whose clone fails is skipped.
     */
    @Nullable
    public static List<LayerElement> copyLayers(@Nullable List<LayerElement> layers) {
        if (layers == null) {
            return null;
        }

        final ArrayList<LayerElement> items = new ArrayList<>();
        for (LayerElement item : layers) {
            if (null != item) {
                try {
                    items.add((LayerElement) item.clone());
                } catch (CloneNotSupportedException ingore) {
                }
            }
        }

        return items;
    }


    public List<List<Cell>> getGroups() {
        return groups;
    }

    public void setTitle(String value) {
        title = value;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setMaxAge(long value) {
        // Zero or a negative value means unset, and the CacheSettings default applies: 600000 ms,
        // or 10 minutes. This path needs AppContextHolder to hold a context.
        if (value <= 0) {
            this.maxAge = CacheSettings.forContext(AppContextHolder.getContext()).getDefaultMaxAge();
        } else {
            this.maxAge = value;
        }
    }

    public long getMaxAge() {
        return maxAge;
    }

    public String getUrl() {
        return url;
    }

    public long getSequence() {
        return sequence;
    }

    @Nullable
    public static List<List<Cell>> copyGroups(@Nullable List<List<Cell>> groups) {
        // Null groups are dropped rather than kept as null slots, so group positions can shift,
        // which changes what a later addToGroup fragId points at. Example: [[a], null, [b, null]]
        // copies to [[a'], [b']].
        if (groups == null) {

            return null;
        }

        List<List<Cell>> copy = new ArrayList<>();
        for (List<Cell> items : groups) {
            if (null != items) {
                List<Cell> copiedCells = new ArrayList<>();
                for (Cell item : items) {
                    if (item != null) {
                        copiedCells.add(item.copy());
                    }
                }
                copy.add(copiedCells);
            }
        }

        return copy;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow: the clone shares groups, layers and parent with this entry, and copy replaces
        // the first two.
        return super.clone();
    }


    public @NonNull
    Optional<String> getEtag() {
        return Optional.fromNullable(etag);
    }


    public long getCacheTime() {
        return cacheTime;
    }

    @NonNull
    public String describe() {
        final StringBuilder entry = new StringBuilder();
        entry.append(StringDecoder.decode("")).append(url).append(StringDecoder.decode("")).append(body).append(StringDecoder.decode("")).append(title).append(StringDecoder.decode(""));
        if (groups != null && !groups.isEmpty()) {
            // seq is the 0-based group index printed before each cell's items. A cell with a null
            // item list still gets the piece appended before the null check, but no index and no
            // newline.
            for (int seq = 0, n = groups.size(); seq < n; seq++) {
                List<Cell> groupItem = groups.get(seq);
                for (Cell cell : groupItem) {
                    final List<CellItem> cellItems = cell.getItems();

                    entry.append(StringDecoder.decode(""));

                    if (null != cellItems) {
                        entry.append(seq).append(StringDecoder.decode(""));

                        for (CellItem item : cellItems) {
                            entry.append(StringDecoder.decode("")).append(item.getMaxAge()).append(StringDecoder.decode("")).append(item.describe()).append(StringDecoder.decode("")).append(item.getName()).append(StringDecoder.decode("")).append(item.getCount()).append(StringDecoder.decode("")).append(item.getLabel()).append(StringDecoder.decode(""));
                        }

                        entry.append("\n");
                    }
                }
            }
        }

        // Absent layers count as an empty list. Each layer prints through LayerElement.toString,
        // which is its name.
        List<LayerElement> layers = getLayers().or(Collections.<LayerElement>emptyList());
        for (LayerElement layer : layers) {
            entry.append(layer).append("\n");
        }

        entry.append(StringDecoder.decode("")).append(footer).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(etag).append(StringDecoder.decode(""));

        return entry.toString();
    }

    public void setFooter(@Nullable String footer) {
        this.footer = footer;
    }

    public void addGroups(List<List<Cell>> groups) {
        if (groups == null) {
            return;
        }

        // Creates the list lazily. The given inner lists are added as they are, not copied, so
        // later changes to them show up in this entry.
        if (null == this.groups) {
            this.groups = new ArrayList<>();
        }

        // Add to current group list.
        this.groups.addAll(groups);
    }

    public boolean isFresh() {
        final long current = System.currentTimeMillis();
        // Fresh while now is before cacheTime + maxAge; the first test also keeps an entry fresh
        // whenever its cacheTime is ahead of the clock. Example: cacheTime 1,000,000 and maxAge
        // 600,000 stay fresh until now reaches 1,600,000.
        return current < cacheTime || current < cacheTime + maxAge;
    }


    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }


    public void setEtag(@Nullable String etag) {
        this.etag = etag;
    }

    public @NonNull
    Optional<List<LayerElement>> getLayers() {
        return Optional.fromNullable(layers);
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    /**
     * 添加资源
     */
    public void addToGroup(List<Cell> items, int fragId) {
        if (items == null) {
            return;
        }

        if (null == this.groups) {
            this.groups = new ArrayList<>();
        }

        // fragId is 1-based. With no groups, or a fragId above the group count, items is appended
        // as a new last group without padding. Example: with 2 groups, fragId 5 makes items group
        // 3. Once groups is non-empty, fragId must be at least 1, because 0 reaches get(-1), which
        // throws.
        if (this.groups.isEmpty() || this.groups.size() < fragId) {

            this.groups.add(items);
        } else {
            List<Cell> itemList = this.groups.get(fragId - 1);

            // A slot that already holds cells is extended in place; a null or empty slot is
            // replaced by the given list itself.
            if (itemList != null && !itemList.isEmpty()) {
                itemList.addAll(items);
            } else {
                this.groups.set(fragId - 1, items);
            }
        }
    }

    public String getBody() {
        return this.body;
    }

    @NonNull
    public PageEntry copy() {
        try {
            // clone copies the scalar fields and the string references; groups and layers are then
            // replaced by deep copies, while parent stays shared.
            PageEntry cloned = (PageEntry) clone();
            // copy list object
            cloned.groups = copyGroups(groups);
            cloned.layers = copyLayers(layers);

            return cloned;
        } catch (CloneNotSupportedException e) {
            // Unreachable because PageEntry implements Cloneable; the exception is wrapped so copy
            // declares no checked exception.
            throw new IllegalStateException(e);
        }
    }

    // Accepts a flag but performs no action.
    public void setFlag(boolean flag) {
    }

    @Override
    public @NonNull
    String toString() {
        // Object's default class-and-hash form; describe gives the content.
        return super.toString();
    }

    public String getTitle() {
        return title;
    }

    public
    @NonNull
    Optional<String> getFooter() {
        return Optional.fromNullable(footer);
    }

    /**
     * Stores the list as given, without copying it.
     */
    public void setLayers(@Nullable List<LayerElement> layers) {
        this.layers = layers;
    }

}
