/*
 * Checks that a composite layer paints its overlay bitmap over its base bitmap, that one transform
 * moves both, and that hiding the overlay leaves only the base drawn. Pixels are read back from a
 * white 20 by 20 target.
 */
package app.sticker.edit.drawable;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.sticker.filter.Filter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompositeLayerTest {
    private static Bitmap solid(int size, int color) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void drawsItsOverlayOverTheBaseAndMovesItWithTheBase() {
        CompositeLayer layer = new CompositeLayer(new Filter(), solid(10, Color.RED));
        layer.attachOverlay(solid(4, Color.BLUE));
        Matrix shift = new Matrix();
        shift.setTranslate(2, 2);
        layer.transform(shift);
        Bitmap out = solid(20, Color.WHITE);
        layer.draw(new Canvas(out), 0);
        // After the (2, 2) shift the red 10 by 10 base covers (2, 2) to (11, 11) and the blue 4 by
        // 4 overlay (2, 2) to (5, 5), so (1, 1) stays white, (3, 3) is blue and (10, 10) is red.
        assertEquals(Color.WHITE, out.getPixel(1, 1));
        assertEquals(Color.BLUE, out.getPixel(3, 3));
        assertEquals(Color.RED, out.getPixel(10, 10));
        layer.getOverlay().setHidden(true);
        layer.draw(new Canvas(out), 0);
        // Redrawing onto the same bitmap with the overlay hidden turns (3, 3) red again, since the
        // base paints over the earlier blue.
        assertEquals(Color.RED, out.getPixel(3, 3));
    }
}
