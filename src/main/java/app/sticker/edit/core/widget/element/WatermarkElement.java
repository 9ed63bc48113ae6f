/*
 * Draws one bitmap through the inherited matrix and keeps that matrix sized and anchored to the
 * bottom-right of given bounds. adjustPosition builds the matrix on its first call and afterwards
 * rewrites it only when setSizeOption(..., true) has raised needsUpdate. matrixChanged, recomputed
 * by each setMatrix against the lastMatrix snapshot, decides whether a moved position is kept
 * (clamped) or replaced by the default corner. resetPosition and clearPendingUpdate force
 * re-placement, and release recycles the bitmap and clears every flag; visibility follows the
 * shared WatermarkVisibility instance.
 */
package app.sticker.edit.core.widget.element;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sticker.edit.core.layout.LayerLayout;
import app.sticker.edit.core.model.decode.base.WatermarkVisibility;
import app.sticker.edit.core.model.decode.base.SizeType;
import app.sticker.edit.core.model.decode.base.SizeOption;

/**
 * 绘制在显示区域右下角的位图元素
 *
 */
public class WatermarkElement extends ImageElement {
    public Bitmap bitmap;
    public Paint paint;
    public boolean positioned = false;
    public boolean needsUpdate = false;

    /**
     * Compared against lastMatrix, which is only captured at first placement, so it means moved
     * since placed rather than since the last setMatrix.
     */
    public boolean matrixChanged = false;//位置是否改变
    public Matrix lastMatrix = new Matrix();//上一次的位置

    public SizeOption sizeOption;

    /**
     * A null bitmap leaves the field null, and getWidth and getHeight then report 0.
     */
    public WatermarkElement(LayerLayout layer, Bitmap bitmap) {
        this.layer = layer;
        if (layer != null) {
            layer.leftMargin = 8;
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        if (bitmap != null) {
            this.bitmap = bitmap;
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas, int playTime) {
        canvas.save();
        canvas.drawBitmap(bitmap, getMatrix(), paint);
        canvas.restore();
    }

    @Nullable
    public SizeOption getSizeOption() {
        return sizeOption;
    }

    /**
     * 是否隐藏
     *
     * @return true不显示
     */
    @Override
    public boolean isHidden() {
        return !WatermarkVisibility.instance.isVisible();
    }

    @Override
    public int getZIndex() {
        return 229;
    }

    @Override
    public ImageElement setMatrix(@Nullable Matrix matrix) {
        // isSameMatrix uses Matrix.equals, so any entry differing from the placement snapshot
        // counts as a move.
        if (isSameMatrix(lastMatrix, matrix)) {
            matrixChanged = false;
        } else {
            matrixChanged = true;
        }
        super.setMatrix(matrix);
        return this;
    }

    @Override
    public int getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    @Override
    public int getLayerType() {
        return 6;
    }

    /**
     * Sizes the bitmap to a share of the bounds width and places it in the bottom-right corner.
     * sizeOption must be set before this runs with non-null bounds and bitmap.
     */
    public void adjustPosition(@Nullable RectF bounds) {
        if (bounds == null || bitmap == null) {
            return;
        }
        // Any size type other than MEDIUM or LARGE uses 0.2 of the bounds width.
        float scale = 0.2f;
        if (sizeOption.getType() == SizeType.MEDIUM) {
            scale = 0.4f;
        } else if (sizeOption.getType() == SizeType.LARGE) {
            scale = 0.5f;
        }


        //右下方定位
        float rightMagin = bounds.right;
        float bottomMargin = bounds.bottom;

        //调整图片大小
        float width = bounds.width();
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        float cWidth = getWidth();
        float cHeight = getHeight();
        // Bitmaps are only shrunk, never enlarged: with bounds 1000 wide, MEDIUM gives max 400, so
        // an 800x200 bitmap gets scale 0.5 and becomes 400x100, while a 300-wide one stays at
        // scale 1.
        float max = scale * width;
        if (cWidth > max) {//比显示宽度的限定比例大，先往小了调
            scaleX = max / cWidth;
            scaleY = max / cWidth;
            cHeight = cHeight * max / cWidth;
            cWidth = max;
        }
        // Puts the scaled bitmap's bottom-right corner on the bounds' corner; for bounds right
        // 1000, bottom 600 and a 400x100 bitmap, left is 600 and top is 500.
        float left = rightMagin - cWidth;
        float top = bottomMargin - cHeight;
        //调整图片的位置
        if (!positioned) {//还没有定位
            getMatrix().reset();
            getMatrix().setScale(scaleX, scaleY);
            getMatrix().postTranslate(left, top);
            positioned = true;
            // Snapshot used by setMatrix to detect later moves.
            lastMatrix.set(getMatrix());
        } else {
            // Without a pending update, an already placed matrix is left as is, so bounds changes
            // alone do not move or resize it.
            if (needsUpdate) {//需要改变某些参数
                needsUpdate = false;
                float[] values = new float[9];
                getMatrix().getValues(values);
                values[Matrix.MSCALE_X] = scaleX;
                values[Matrix.MSCALE_Y] = scaleY;

                // Untouched since placement, so the matrix snaps to the freshly computed default
                // corner.
                if (!matrixChanged) {//如果位置没有变化，就设置默认的位置
                    values[Matrix.MTRANS_X] = left;
                    values[Matrix.MTRANS_Y] = top;
                } else {//有变化的话，不超出默认位置
                    // A moved position is kept but pulled back to no further right or down than
                    // the default; translation 700,550 against default 600,500 becomes 600,500,
                    // while 200,100 is kept.
                    float tempLeft = values[Matrix.MTRANS_X];
                    float tempTop = values[Matrix.MTRANS_Y];
                    if (top < tempTop) {
                        tempTop = top;
                    }
                    if (left < tempLeft) {
                        tempLeft = left;
                    }
                    values[Matrix.MTRANS_X] = tempLeft;
                    values[Matrix.MTRANS_Y] = tempTop;
                    values[Matrix.MSKEW_X] = 0;
                    values[Matrix.MSKEW_Y] = 0;
                }
                getMatrix().setValues(values);
            }
        }
    }

    /**
     * With update false the option is stored but an already placed matrix only picks it up after
     * resetPosition or clearPendingUpdate clears positioned.
     */
    public void setSizeOption(SizeOption sizeOption, boolean update) {
        if (update) {
            needsUpdate = true;
        }
        this.sizeOption = sizeOption;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        // The previous bitmap is recycled here, so callers must not keep drawing it after handing
        // over a new one.
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            this.bitmap.recycle();
        }
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * A moved element drops its pending update and keeps its position; an unmoved one is marked
     * unplaced, so the next adjustPosition rebuilds the default placement.
     */
    public void clearPendingUpdate() {
        if (matrixChanged) {
            needsUpdate = false;
        } else {
            positioned = false;
        }
    }

    public final boolean isSameMatrix(Matrix matrixS, Matrix matrixE) {
        return matrixS.equals(matrixE);
    }

    public void resetPosition() {
        positioned = false;
    }

    @Override
    public void release() {
        super.release();
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
        }
        matrixChanged = false;
        positioned = false;
        needsUpdate = false;
    }
}
