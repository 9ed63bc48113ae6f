/*
 * Layer made of a base ImageLayer, created in the constructor, and an optional OverlayLayer drawn
 * over it. Almost all geometry, alpha, filter, bitmap and item calls go to the base when it is
 * non-null, falling back to the superclass or a fixed value otherwise, so the base's matrix and
 * alpha act as the composite's own. The overlay is only drawn, attached, replaced and removed
 * here; attachOverlay creates it tied to the base or reuses the existing one.
 */
package app.sticker.edit.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.media.core.core.core.app.StickerItem;
import app.cache.store.StringDecoder;
import app.sticker.edit.EventSource;
import app.sticker.filter.Filter;

public class CompositeLayer extends Layer {
    /**
     * Public and may be set to null; every forwarding method checks it, and while it is null the
     * composite falls back to the superclass or fixed values.
     */
    public ImageLayer base;
    public Paint paint;

    /**
     * Null until attachOverlay or setOverlay runs; removeChild sets it back to null.
     */
    public OverlayLayer overlay;

    public CompositeLayer(Filter colorFilter, Bitmap bitmap) {
        this.base = new ImageLayer(colorFilter, bitmap);
        // The base starts at defaultAlpha; getAlpha and setAlpha go to the base, so its alpha
        // stands for the composite's.
        this.base.setAlpha(defaultAlpha());
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.base + StringDecoder.decode("") + this.overlay + "}";
    }

    /**
     * Reports the base's alpha, or fully opaque 255 when there is no base.
     */
    @Override
    public int getAlpha() {
        ImageLayer base = this.base;
        if (base != null) {
            return base.getAlpha();
        }
        return 255;
    }

    @Override
    public void draw(@NonNull Canvas canvas, int i) {
        ImageLayer base = this.base;
        if (base != null) {
            base.draw(canvas, i);
        }
        OverlayLayer overlay = this.overlay;
        if (overlay != null && !overlay.hidden) {
            overlay.draw(canvas, i);
        }
    }

    @Override
    public void mapPoints(@NonNull float[] fArr, @NonNull float[] fArr2) {
        Layer base = this.base;
        if (base != null) {
            base.mapPoints(fArr, fArr2);
        }
    }

    @Override
    public void mapPoint(@NonNull PointF source, @NonNull float[] dst, @NonNull float[] matrix) {
        Layer base = this.base;
        if (base != null) {
            base.mapPoint(source, dst, matrix);
        }
    }

    /**
     * Releases only the base, whose release recycles its bitmap and sets it to null.
     */
    public void release() {
        ImageLayer base = this.base;
        if (base != null) {
            base.release();
        }
    }

    @Override
    public boolean isStateful() {
        ImageLayer base = this.base;
        if (base != null) {
            return base.isStateful();
        }
        return false;
    }

    /**
     * Transforms the base but returns the composite, so chained calls stay on the wrapper.
     */
    @Override
    public Layer transform(@Nullable Matrix matrix) {
        Layer base = this.base;
        if (base != null) {
            base.transform(matrix);
        }
        return this;
    }

    @Override
    public float getRotation() {
        Layer base = this.base;
        if (base != null) {
            return base.getRotation();
        }
        return super.getRotation();
    }

    @Override
    public int getDepth() {
        ImageLayer base = this.base;
        if (base != null) {
            return base.getDepth();
        }
        return 0;
    }

    @Override
    public float measure(Matrix matrix) {
        Layer base = this.base;
        if (base != null) {
            return base.measure(matrix);
        }
        return super.measure(matrix);
    }

    @Override
    public float computeWidth(Matrix matrix) {
        Layer base = this.base;
        if (base != null) {
            return base.computeWidth(matrix);
        }
        return super.computeWidth(matrix);
    }

    @Override
    public void setPosition(@NonNull PointF pointF) {
        Layer base = this.base;
        if (base != null) {
            base.setPosition(pointF);
        }
    }

    @Override
    public int getIndex() {
        ImageLayer base = this.base;
        if (base != null) {
            return base.getIndex();
        }
        return 0;
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }

    public void setItem(StickerItem item) {
        ImageLayer base = this.base;
        if (base != null) {
            base.setItem(item);
        }
    }

    @Override
    public ColorFilter getColorFilter() {
        ImageLayer base = this.base;
        if (base != null) {
            return base.getColorFilter();
        }
        return null;
    }

    /**
     * Returns the base's own matrix object, so changes made through it move the base;
     * StickerEditView.handleMove translates layers this way.
     */
    @Override
    public Matrix getMatrix() {
        Layer base = this.base;
        if (base != null) {
            return base.getMatrix();
        }
        return super.getMatrix();
    }

    public OverlayLayer getOverlay() {
        return this.overlay;
    }

    /**
     * Compared by identity; only the overlay can be removed this way, never the base.
     */
    public boolean removeChild(Layer layer) {
        if (this.overlay == layer) {
            this.overlay = null;
            return true;
        }
        return false;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        ImageLayer base = this.base;
        if (base != null) {
            base.setBitmap(bitmap);
        }
    }

    /**
     * A null filter keeps the composite's stored filter but is still passed on to the base.
     */
    @Override
    public void setColorFilter(Filter colorFilter) {
        if (colorFilter != null) {
            this.colorFilter = colorFilter;
        }
        Layer base = this.base;
        if (base != null) {
            base.setColorFilter(colorFilter);
        }
    }

    /**
     * Resets the base's matrix, sets its alpha to defaultAlpha and gives it a new Filter; the
     * overlay is left as it is.
     */
    public void reset() {
        ImageLayer base = this.base;
        if (base != null) {
            base.reset();
        }
    }

    @Override
    public Bitmap getBitmap() {
        ImageLayer base = this.base;
        if (base != null) {
            return base.getBitmap();
        }
        return null;
    }

    /**
     * Hands over the base's item and leaves the base holding null, so a second call returns null.
     */
    public StickerItem detachItem() {
        ImageLayer base = this.base;
        if (base != null) {
            return base.detachItem();
        }
        return null;
    }

    @Override
    public void setEnabled(boolean enabled) {
        ImageLayer base = this.base;
        if (base != null) {
            base.setEnabled(enabled);
        }
    }

    @Override
    public int getSlop() {
        Layer base = this.base;
        if (base != null) {
            return base.getSlop();
        }
        return super.getSlop();
    }

    /**
     * A new overlay is bound to the base with a fresh Filter, while an existing one only swaps its
     * bitmap. Either way it is shown again, its alpha is set to defaultAlpha and its matrix is
     * reset, so any earlier move or fade of the overlay is discarded.
     */
    public OverlayLayer attachOverlay(Bitmap overlay) {
        OverlayLayer current = this.overlay;
        if (current == null) {
            this.overlay = new OverlayLayer(this.base, new Filter(), overlay);
        } else {
            current.replaceBitmap(overlay);
        }
        this.overlay.setHidden(false);
        this.overlay.setAlpha(defaultAlpha());
        this.overlay.getMatrix().reset();
        return this.overlay;
    }

    /**
     * Sets only the base when there is one; the superclass alpha changes only when there is no
     * base.
     */
    @Override
    public void setAlpha(int alpha) {
        Layer base = this.base;
        if (base != null) {
            base.setAlpha(alpha);
            return;
        }
        super.setAlpha(alpha);
    }

    /**
     * Direct replacement: unlike attachOverlay, the hidden flag, alpha and matrix are left as they
     * come.
     */
    public void setOverlay(OverlayLayer overlay) {
        this.overlay = overlay;
    }

    /**
     * Returns the base's dirty flag as it was before the call; with writer true, the base's flag
     * is then cleared through its flush. Returns false when there is no base.
     */
    public boolean apply(boolean writer) {
        ImageLayer base = this.base;
        if (base != null) {
            return base.apply(writer);
        }
        return false;
    }

    @Override
    public float getSkewX() {
        Layer base = this.base;
        if (base != null) {
            return base.getSkewX();
        }
        return super.getSkewX();
    }

    /**
     * Without a base, falls back to the filter kept by setColorFilter.
     */
    @Override
    public Filter getFilter() {
        Layer base = this.base;
        if (base != null) {
            return base.getFilter();
        }
        return this.colorFilter;
    }

    /**
     * With no base, the rect is left as passed in, not mapped.
     */
    @Override
    public void mapRect(Matrix matrix, @NonNull RectF rect) {
        Layer base = this.base;
        if (base != null) {
            base.mapRect(matrix, rect);
        }
    }

    @Override
    public boolean isDirty() {
        Layer base = this.base;
        if (base != null) {
            return base.isDirty();
        }
        return super.isDirty();
    }

    /**
     * The base appends the whole list and then the single source, skipping either one when it is
     * null; duplicates are kept.
     */
    public void addSources(List<EventSource> add, EventSource eventSource) {
        ImageLayer base = this.base;
        if (base != null) {
            base.addSources(add, eventSource);
        }
    }

    public ImageLayer getBase() {
        return this.base;
    }

    @Override
    public float getScaleX() {
        Layer base = this.base;
        if (base != null) {
            return base.getScaleX();
        }
        return super.getScaleX();
    }

    /**
     * Clears only the base's dirty flag.
     */
    public void flush() {
        ImageLayer base = this.base;
        if (base != null) {
            base.flush();
        }
    }

    /**
     * Marks the composite itself and then the base as changed; the overlay is not included.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        ImageLayer base = this.base;
        if (base != null) {
            base.invalidate();
        }
    }
}
