/*
 * Base for bitmap elements drawn over the edit view, each placed by its own matrix. Subclasses
 * supply drawing, size and bitmap handling, and may override visibility, z-index and layer type,
 * which default to shown, 0 and 0.
 */
package app.sticker.edit.core.widget.element;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import app.sticker.edit.core.layout.LayerLayout;

/**
 * An element drawn over the image of the sticker edit view, placed by its matrix.
 */
public abstract class ImageElement {
    public LayerLayout layer;
    public final Matrix matrix = new Matrix();

    public abstract void draw(Canvas canvas, int playTime);

    public boolean isHidden() {
        return false;
    }

    public int getZIndex() {
        return 0;
    }

    /**
     * Copies the values into the owned final matrix rather than keeping the argument; null resets
     * it to identity. It returns this for chaining.
     */
    public ImageElement setMatrix(Matrix matrix) {
        if (matrix == null) {
            this.matrix.reset();
        } else {
            this.matrix.set(matrix);
        }
        return this;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    public int getLayerType() {
        return 0;
    }

    public abstract void setBitmap(Bitmap bitmap);

    public abstract Bitmap getBitmap();

    public void release() {
        matrix.reset();
    }
}
