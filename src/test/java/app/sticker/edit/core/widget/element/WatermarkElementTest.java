/*
 * Checks where a watermark element is placed inside a 1000 by 500 area for a given size option.
 * The helper builds an element over a 400 by 200 bitmap, sets its size option and then calls
 * adjustPosition with the area. The tests read scale and translation straight out of the element's
 * matrix.
 */
package app.sticker.edit.core.widget.element;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.sticker.edit.core.layout.LayerLayout;
import app.sticker.edit.core.model.decode.base.SizeOption;
import app.sticker.edit.core.model.decode.base.SizeType;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatermarkElementTest {
    private static final RectF BOUNDS = new RectF(0, 0, 1000, 500);

    private static WatermarkElement element(SizeType type) {
        WatermarkElement element = new WatermarkElement(new LayerLayout(), Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        element.setSizeOption(new SizeOption(type), false);
        element.adjustPosition(BOUNDS);
        return element;
    }

    private static float[] values(WatermarkElement element) {
        float[] v = new float[9];
        element.getMatrix().getValues(v);
        return v;
    }

    @Test
    public void sizeFollowsTheTypeAndSitsInTheBottomRightCorner() {
        float[] small = values(element(SizeType.SMALL));
        // SMALL halves the 400 by 200 bitmap to 200 by 100, and the corner placement puts its top
        // left at 1000 - 200 = 800 and 500 - 100 = 400, flush with the bottom right.
        assertEquals(0.5f, small[Matrix.MSCALE_X], 0.001);
        assertEquals(800, small[Matrix.MTRANS_X], 0.01);
        assertEquals(400, small[Matrix.MTRANS_Y], 0.01);
        float[] medium = values(element(SizeType.MEDIUM));
        // MEDIUM keeps scale 1, so the 400 by 200 image starts at 1000 - 400 = 600 and 500 - 200 =
        // 300.
        assertEquals(1f, medium[Matrix.MSCALE_X], 0.001);
        assertEquals(600, medium[Matrix.MTRANS_X], 0.01);
        assertEquals(300, medium[Matrix.MTRANS_Y], 0.01);
    }

    @Test
    public void aMovedElementIsKeptWithinTheDefaultCorner() {
        WatermarkElement element = element(SizeType.SMALL);
        Matrix moved = new Matrix(element.getMatrix());
        // From (800, 400) this move would put the element at (900, 100); after placing again y
        // stays at 100, but x comes back to 800, the furthest right a 200-wide element can start
        // in a 1000-wide area.
        moved.postTranslate(100, -300);
        element.setMatrix(moved);
        element.setSizeOption(new SizeOption(SizeType.SMALL), true);
        element.adjustPosition(BOUNDS);
        float[] v = values(element);
        assertEquals(800, v[Matrix.MTRANS_X], 0.01);
        assertEquals(100, v[Matrix.MTRANS_Y], 0.01);
    }
}
