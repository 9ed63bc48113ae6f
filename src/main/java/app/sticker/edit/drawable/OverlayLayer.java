/*
 * Draws an overlay bitmap placed inside a base layer: its own matrix is applied first and the
 * base's after it, so moving or scaling the base carries the overlay along. hidden, not enabled,
 * decides whether it draws.
 */
package app.sticker.edit.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import app.sticker.filter.Filter;

/**
 * The overlay of a composite layer: a bitmap placed by its own matrix on top of its base layer's.
 */
public class OverlayLayer extends Layer {
    public final ImageLayer base;
    public boolean hidden;

    public OverlayLayer(ImageLayer base, Filter colorFilter, Bitmap bitmap) {
        this.base = base;
        setColorFilter(colorFilter);
        // Assigned directly, without setBitmap; setColorFilter above has already marked the layer
        // dirty.
        this.bitmap = bitmap;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        invalidate();
    }

    public void replaceBitmap(Bitmap bitmap) {
        setBitmap(bitmap);
    }

    @Override
    public void draw(Canvas canvas, int playTime) {
        if (hidden || bitmap == null || bitmap.isRecycled()) {
            return;
        }
        Matrix placed = new Matrix(getMatrix());
        placed.postConcat(base.getMatrix());
        canvas.drawBitmap(bitmap, placed, paint);
        dirty = false;
    }
}
