package app.cache.store.ui.editor.binding;

import app.base.widget.DelegatingRenderer;
import app.cache.store.ui.data.entity.element.sticker.StickerItem;

/** The background and materials panel. */
public interface ListBinding {
    void close();

    void onItemAction(StickerItem item, int type, int action);

    void onStart();

    void onEnd();

    void onProgress(int offset);

    void onItemChanged(StickerItem item, DelegatingRenderer renderer);

    void onStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
