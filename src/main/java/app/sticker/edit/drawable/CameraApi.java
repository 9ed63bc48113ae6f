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

public class CameraApi extends ListBinding {
    public BaseWebView base;
    public Paint paint;

    public ActionListFragment overlay;

    public CameraApi(Filter colorFilter, Bitmap bitmap) {
        this.base = new BaseWebView(colorFilter, bitmap);
        this.base.setAlpha(defaultAlpha());
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.base + StringDecoder.decode("") + this.overlay + "}";
    }

    @Override
    public int getAlpha() {
        BaseWebView baseWebView = this.base;
        if (baseWebView != null) {
            return baseWebView.getAlpha();
        }
        return 255;
    }

    @Override
    public void draw(@NonNull Canvas canvas, int i) {
        BaseWebView baseWebView = this.base;
        if (baseWebView != null) {
            baseWebView.draw(canvas, i);
        }
        ActionListFragment overlay = this.overlay;
        if (overlay != null && !overlay.hidden) {
            overlay.draw(canvas, i);
        }
    }

    @Override
    public void mapPoints(@NonNull float[] fArr, @NonNull float[] fArr2) {
        ListBinding listBinding = this.base;
        if (listBinding != null) {
            listBinding.mapPoints(fArr, fArr2);
        }
    }

    @Override
    public void mapPoint(@NonNull PointF source, @NonNull float[] dst, @NonNull float[] matrix) {
        ListBinding listBinding = this.base;
        if (listBinding != null) {
            listBinding.mapPoint(source, dst, matrix);
        }
    }

    public void release() {
        BaseWebView baseWebView = this.base;
        if (baseWebView != null) {
            baseWebView.release();
        }
    }

    @Override
    public boolean isStateful() {
        BaseWebView baseWebView = this.base;
        if (baseWebView != null) {
            return baseWebView.isStateful();
        }
        return false;
    }

    @Override
    public ListBinding transform(@Nullable Matrix matrix) {
        ListBinding listBinding = this.base;
        if (listBinding != null) {
            listBinding.transform(matrix);
        }
        return this;
    }

    @Override
    public float getRotation() {
        ListBinding listBinding = this.base;
        if (listBinding != null) {
            return listBinding.getRotation();
        }
        return super.getRotation();
    }

    @Override
    public int getDepth() {
        BaseWebView baseWebView = this.base;
        if (baseWebView != null) {
            return baseWebView.getDepth();
        }
        return 0;
    }

    @Override
    public float measure(Matrix matrix) {
        ListBinding listBinding = this.base;
        if (listBinding != null) {
            return listBinding.measure(matrix);
        }
        return super.measure(matrix);
    }

    @Override
    public float computeWidth(Matrix matrix) {
        ListBinding listBinding = this.base;
        if (listBinding != null) {
            return listBinding.computeWidth(matrix);
        }
        return super.computeWidth(matrix);
    }

    @Override
    public void setPosition(@NonNull PointF pointF) {
        ListBinding listBinding = this.base;
        if (listBinding != null) {
            listBinding.setPosition(pointF);
        }
    }

    @Override
    public int getIndex() {
        BaseWebView baseWebView = this.base;
        if (baseWebView != null) {
            return baseWebView.getIndex();
        }
        return 0;
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }

    public void setItem(StickerItem item) {
        BaseWebView baseWebView = this.base;
        if (baseWebView != null) {
            baseWebView.setItem(item);
        }
    }

    @Override
    public ColorFilter getColorFilter() {
        BaseWebView baseWebView = this.base;
        if (baseWebView != null) {
            return baseWebView.getColorFilter();
        }
        return null;
    }

    @Override
    public Matrix getMatrix() {
        ListBinding listBinding = this.base;
        if (listBinding != null) {
            return listBinding.getMatrix();
        }
        return super.getMatrix();
    }

    public ActionListFragment getOverlay() {
        return this.overlay;
    }

    public boolean removeChild(ListBinding listBinding) {
        if (this.overlay == listBinding) {
            this.overlay = null;
            return true;
        }
        return false;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        BaseWebView baseWebView = this.base;
        if (baseWebView != null) {
            baseWebView.setBitmap(bitmap);
        }
    }

    @Override
    public void setColorFilter(Filter colorFilter) {
        if (colorFilter != null) {
            this.colorFilter = colorFilter;
        }
        ListBinding listBinding = this.base;
        if (listBinding != null) {
            listBinding.setColorFilter(colorFilter);
        }
    }

    public void reset() {
        BaseWebView baseWebView = this.base;
        if (baseWebView != null) {
            baseWebView.reset();
        }
    }

    @Override
    public Bitmap getBitmap() {
        BaseWebView baseWebView = this.base;
        if (baseWebView != null) {
            return baseWebView.getBitmap();
        }
        return null;
    }

    public StickerItem detachItem() {
        BaseWebView baseWebView = this.base;
        if (baseWebView != null) {
            return baseWebView.detachItem();
        }
        return null;
    }

    @Override
    public void setEnabled(boolean hide) {
        BaseWebView baseWebView = this.base;
        if (baseWebView != null) {
            baseWebView.setEnabled(hide);
        }
    }

    @Override
    public int getSlop() {
        ListBinding listBinding = this.base;
        if (listBinding != null) {
            return listBinding.getSlop();
        }
        return super.getSlop();
    }

    public ActionListFragment attachOverlay(Bitmap overlay) {
        ActionListFragment actionListFragment = this.overlay;
        if (actionListFragment == null) {
            this.overlay = new ActionListFragment(this.base, new Filter(), overlay);
        } else {
            actionListFragment.replaceBitmap(overlay);
        }
        this.overlay.setHidden(false);
        this.overlay.setAlpha(defaultAlpha());
        this.overlay.getMatrix().reset();
        return this.overlay;
    }

    @Override
    public void setAlpha(int flag) {
        ListBinding listBinding = this.base;
        if (listBinding != null) {
            listBinding.setAlpha(flag);
            return;
        }
        super.setAlpha(flag);
    }

    public void setOverlay(ActionListFragment overlay) {
        this.overlay = overlay;
    }

    public boolean apply(boolean writer) {
        BaseWebView baseWebView = this.base;
        if (baseWebView != null) {
            return baseWebView.apply(writer);
        }
        return false;
    }

    @Override
    public float getSkewX() {
        ListBinding listBinding = this.base;
        if (listBinding != null) {
            return listBinding.getSkewX();
        }
        return super.getSkewX();
    }

    @Override
    public Filter getFilter() {
        ListBinding listBinding = this.base;
        if (listBinding != null) {
            return listBinding.getFilter();
        }
        return this.colorFilter;
    }

    @Override
    public void mapRect(Matrix matrix, @NonNull RectF rect) {
        ListBinding listBinding = this.base;
        if (listBinding != null) {
            listBinding.mapRect(matrix, rect);
        }
    }

    @Override
    public boolean isDirty() {
        ListBinding listBinding = this.base;
        if (listBinding != null) {
            return listBinding.isDirty();
        }
        return super.isDirty();
    }

    public void addSources(List<EventSource> add, EventSource eventSource) {
        BaseWebView baseWebView = this.base;
        if (baseWebView != null) {
            baseWebView.addSources(add, eventSource);
        }
    }

    public BaseWebView getBase() {
        return this.base;
    }

    @Override
    public float getScaleX() {
        ListBinding listBinding = this.base;
        if (listBinding != null) {
            return listBinding.getScaleX();
        }
        return super.getScaleX();
    }

    public void flush() {
        BaseWebView baseWebView = this.base;
        if (baseWebView != null) {
            baseWebView.flush();
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();
        BaseWebView baseWebView = this.base;
        if (baseWebView != null) {
            baseWebView.invalidate();
        }
    }
}
