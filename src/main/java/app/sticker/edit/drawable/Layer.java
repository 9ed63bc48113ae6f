/*
 * Holds one drawable layer: a bitmap drawn through its own Matrix and Paint, with alpha and colour
 * filter kept on the Paint. The setters that change what is drawn call invalidate, which sets
 * dirty, and draw clears it, so isDirty tells whether a redraw is due. Geometry helpers read the
 * matrix through values, deriving rotation, scale and width from its first column.
 */
package app.sticker.edit.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import app.sticker.core.editor.edit.IdGenerator;
import app.sticker.filter.Filter;

/**
 * A layer of the sticker edit view: a bitmap placed by its matrix, with alpha and colour filter.
 */
public class Layer {
    public Filter colorFilter;
    public Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final int index = IdGenerator.nextId();
    public final int depth = IdGenerator.nextSequenceNumber();
    public boolean enabled = true;
    public boolean dirty;

    public int defaultAlpha() {
        return 255;
    }

    public int getAlpha() {
        return paint.getAlpha();
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidate();
    }

    public void draw(Canvas canvas, int playTime) {
        if (enabled && bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, getMatrix(), paint);
        }
        // dirty is cleared even when nothing was drawn, so a disabled layer or a missing bitmap
        // still counts as up to date.
        dirty = false;
    }

    public void mapPoints(float[] dst, float[] src) {
        getMatrix().mapPoints(dst, src);
    }

    /** Maps the point through the layer's matrix into dst and writes the matrix values to values. */
    public void mapPoint(PointF source, float[] dst, float[] values) {
        getMatrix().mapPoints(dst, new float[]{source.x, source.y});
        getMatrix().getValues(values);
    }

    public boolean isStateful() {
        return false;
    }

    public Layer transform(Matrix m) {
        if (m != null) {
            // postConcat applies m after the current placement, in screen space; a null m leaves
            // the layer and its dirty flag unchanged.
            getMatrix().postConcat(m);
            invalidate();
        }
        return this;
    }

    public float getRotation() {
        float[] v = values(getMatrix());
        // For rotation θ at uniform scale s, MSKEW_Y is s·sinθ and MSCALE_X is s·cosθ, so a 90°
        // turn gives atan2(s, 0) = 90.
        return (float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
    }

    public int getDepth() {
        return depth;
    }

    /** The scale of the layer's matrix followed by m (m may be null). */
    public float measure(Matrix m) {
        Matrix all = new Matrix(getMatrix());
        if (m != null) {
            all.postConcat(m);
        }
        float[] v = values(all);
        // Length of the mapped x axis: scaled by 2 and turned 90°, MSCALE_X is 0 and MSKEW_Y is 2,
        // giving 2.
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    public float computeWidth(Matrix m) {
        // A 100-pixel-wide bitmap at scale 2 measures 200; no bitmap gives 0.
        return getBitmap() == null ? 0 : getBitmap().getWidth() * measure(m);
    }

    public void setPosition(PointF position) {
        float[] v = values(getMatrix());
        v[Matrix.MTRANS_X] = position.x;
        v[Matrix.MTRANS_Y] = position.y;
        // Only the translation is replaced, so scale and rotation stay and the bitmap's origin
        // lands on position.
        getMatrix().setValues(v);
        invalidate();
    }

    public int getIndex() {
        return index;
    }

    public int getChangingConfigurations() {
        return 0;
    }

    public ColorFilter getColorFilter() {
        return paint.getColorFilter();
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setColorFilter(Filter colorFilter) {
        this.colorFilter = colorFilter;
        paint.setColorFilter(colorFilter == null ? null : colorFilter.toColorFilter());
        invalidate();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        invalidate();
    }

    /** Touch tolerance around the layer's bounds, in pixels. */
    public int getSlop() {
        return 8;
    }

    public float getSkewX() {
        return values(getMatrix())[Matrix.MSKEW_X];
    }

    public Filter getFilter() {
        return colorFilter;
    }

    /** Sets rect to the layer's bounds placed by its matrix, then by m (m may be null). */
    public void mapRect(Matrix m, RectF rect) {
        Bitmap b = getBitmap();
        // A null bitmap gives an empty rect, which the matrix maps to a point at the translation.
        rect.set(0, 0, b == null ? 0 : b.getWidth(), b == null ? 0 : b.getHeight());
        // mapRect keeps axis-aligned bounds, so a 100×50 bitmap turned 90° yields a 50×100 box.
        getMatrix().mapRect(rect);
        if (m != null) {
            m.mapRect(rect);
        }
    }

    public boolean isDirty() {
        return dirty;
    }

    public float getScaleX() {
        return values(getMatrix())[Matrix.MSCALE_X];
    }

    public void invalidate() {
        dirty = true;
    }

    static float[] values(Matrix m) {
        // A fresh array on each call, so callers such as setPosition may change it and write it
        // back.
        float[] v = new float[9];
        m.getValues(v);
        return v;
    }
}
