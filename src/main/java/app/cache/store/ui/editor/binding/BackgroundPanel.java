/*
 * Callbacks of the background and materials panel: item actions and changes, start, end, progress,
 * state changes, page scrolling and close.
 */
package app.cache.store.ui.editor.binding;

import app.base.widget.DelegatingRenderer;
import app.cache.store.ui.data.entity.element.sticker.PickerItem;

/** The background and materials panel. */
public interface BackgroundPanel {
    void close();

    void onItemAction(PickerItem item, int type, int action);

    void onStart();

    void onEnd();

    void onProgress(int offset);

    void onItemChanged(PickerItem item, DelegatingRenderer renderer);

    void onStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
