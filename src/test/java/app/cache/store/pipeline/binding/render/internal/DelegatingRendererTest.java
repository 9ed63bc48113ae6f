/*
 * Checks that DelegatingRenderer measures and draws from whichever RenderSource it currently
 * holds, and that updateTracker replaces that source for every later measure and draw call.
 */
package app.cache.store.pipeline.binding.render.internal;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.cache.store.pipeline.binding.render.tracking.RenderSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DelegatingRendererTest {
    /**
     * Builds a source from a bitmap that is size wide and size / 2 tall, filled with one color, so
     * each source has a 2:1 aspect ratio.
     */
    private static RenderSource tracker(int size, int color) {
        Bitmap bitmap = Bitmap.createBitmap(size, size / 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return new RenderSource(bitmap);
    }

    @Test
    public void measuresAndDrawsThroughTheBindingOfItsTrackerUntilItIsSwapped() {
        DelegatingRenderer renderer = new DelegatingRenderer(tracker(40, Color.RED));
        // Traced: the 40x20 source measured with 20 and 100 gives 20 wide and 10 high, which keeps
        // the 2:1 ratio.
        assertEquals(20, renderer.measure(20, 100).width);
        assertEquals(10, renderer.measure(20, 100).height);

        renderer.updateTracker(tracker(10, Color.BLUE));
        // The same arguments now give 10, the width of the new 10x5 source, so the old source is
        // no longer used.
        assertEquals(10, renderer.measure(20, 100).width);
        Bitmap out = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        renderer.draw(new Canvas(out));
        // A pixel near the corner comes out blue, so drawing also goes through the swapped-in
        // source.
        assertEquals(Color.BLUE, out.getPixel(1, 1));
    }
}
