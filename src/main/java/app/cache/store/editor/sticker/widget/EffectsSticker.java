package app.cache.store.editor.sticker.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import app.cache.store.editor.data.StickerData;
import app.sticker.filter.Filter;

/** An effects sticker on the edit view: a composite layer blended by its sticker data. */
public class EffectsSticker extends app.sticker.edit.drawable.CompositeLayer {
    public final StickerData sticker;
    public int mode;

    public EffectsSticker(StickerData sticker, Bitmap bitmap) {
        super(new Filter(), bitmap);
        this.sticker = sticker;
    }

    public StickerData getSticker() {
        return sticker;
    }

    /** Takes the blend of the sticker data into the drawing. */
    public void prepare() {
        base.paint.setXfermode(sticker.blend == null ? null
                : new PorterDuffXfermode(PorterDuff.Mode.values()[sticker.blend.mode]));
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void applyMatrix(Matrix matrix) {
        getMatrix().set(matrix);
        invalidate();
    }

    /** Hides or shows the overlay on the sticker. */
    public void setHidden(boolean hidden) {
        if (getOverlay() != null) {
            getOverlay().setHidden(hidden);
        }
    }

    @Override
    public void draw(Canvas canvas, int playTime) {
        if (sticker.enabled) {
            super.draw(canvas, playTime);
        }
    }
}
