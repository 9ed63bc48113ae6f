/*
 * Contract for a list screen's view: named flags, its RecyclerView, replacing or shifting entries,
 * opening, closing, visibility, a label, and bold and color styling. Defaults holds static bodies
 * that take the view as their first argument. Its update filters the two styling arguments through
 * a bit mask before calling the view's own update, getLabel returns null and close does nothing.
 */
package app.cache.store.main.screens.contract;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.cache.store.base.view.BaseView;
import app.cache.store.StringDecoder;
import app.cache.store.main.model.item.ListEntry;

public interface ListScreenView extends BaseView {
    void setFlag(String name, boolean value);
    RecyclerView getRecyclerView();
    void setItems(List<ListEntry> items, boolean recreate);
    void shift(ListEntry item, int fromDp, int toDp);
    void open();
    void close();
    void setVisible(boolean visible);
    String label();
    void update(Boolean bold, String color);

    final class Defaults {
        // Bits of the mask replace the matching arguments with null before delegating.
        public static void update(ListScreenView track, Boolean bold, String color, int mask, Object unused) {
            // Any non-null last argument throws before the view is touched, so callers pass null
            // there.
            if (unused != null) {
                throw new UnsupportedOperationException(StringDecoder.decode("Mh9JMB9BCVg5ARJKTjwZCUpdMAsAH1UhTQAYXiAABARNJk0PBU11HhQaSTofFQ9ddQQPSk09BBJKTTQfBg9NeU0HH1c2GQgFV29NDgR/MAgFJlY0CSwFSzAuDgdJOQgVDw=="));
            }
            // For example, mask 2 calls update(bold, null) and mask 3 calls update(null, null);
            // higher bits are ignored.
            track.update((mask & 1) != 0 ? null : bold, (mask & 2) != 0 ? null : color);
        }

        public static String getLabel(ListScreenView track) {
            return null;
        }

        public static void close(ListScreenView track) {
        }
    }
}
