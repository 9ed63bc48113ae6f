/*
 * Contract for a tab view: styling through bind and update, replacing its entries with the option
 * to keep the selection, and selecting by id. It also has refresh, reset, clear, enable, show,
 * dismiss, load and finish steps. Defaults gives bind and update static bodies that null out
 * masked arguments and delegate to the view.
 */
package app.cache.store.main.screens.contract;

import java.util.List;

import app.cache.store.base.view.BaseView;
import app.cache.store.StringDecoder;
import app.cache.store.main.model.item.ListEntry;

public interface TabView extends BaseView {
    void bind(Boolean bold, String color);
    void update(Boolean bold, String color);
    void setItems(List<ListEntry> items, boolean keepSelection);
    void refresh();
    void select(String id);
    void reset();
    void clear();
    void setEnabled(boolean enabled);
    void show();
    void dismiss();
    void load();
    void finish();

    final class Defaults {
        // Bits of the mask replace the matching arguments with null before delegating.
        public static void bind(TabView tab, Boolean bold, String color, int mask, Object unused) {
            // A non-null last argument throws, so nothing is bound.
            if (unused != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            // Mask 1 calls bind(null, color), while mask 0 passes both arguments through
            // unchanged.
            tab.bind((mask & 1) != 0 ? null : bold, (mask & 2) != 0 ? null : color);
        }

        public static void update(TabView tab, Boolean bold, String color, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            tab.update((mask & 1) != 0 ? null : bold, (mask & 2) != 0 ? null : color);
        }
    }
}
