package app.sticker.edit.drawable;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import app.media.core.core.core.app.StickerItem;
import app.sticker.edit.EventSource;
import app.sticker.filter.Filter;

/**
 * The image layer: a bitmap with its colour filter, the item it shows and the sources it came from.
 */
public class ImageLayer extends Layer {
    public StickerItem item;
    public final List<EventSource> sources = new ArrayList<>();

    public ImageLayer(Filter colorFilter, Bitmap bitmap) {
        setColorFilter(colorFilter);
        this.bitmap = bitmap;
    }

    public void release() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    public void setItem(StickerItem item) {
        this.item = item;
    }

    public StickerItem detachItem() {
        StickerItem detached = item;
        item = null;
        return detached;
    }

    public void reset() {
        getMatrix().reset();
        setAlpha(defaultAlpha());
        setColorFilter(new Filter());
    }

    /** Reports whether the layer has changes not yet drawn; writer marks them as taken. */
    public boolean apply(boolean writer) {
        boolean changed = dirty;
        if (writer) {
            flush();
        }
        return changed;
    }

    public void addSources(List<EventSource> add, EventSource source) {
        if (add != null) {
            sources.addAll(add);
        }
        if (source != null) {
            sources.add(source);
        }
    }

    public void flush() {
        dirty = false;
    }
}
