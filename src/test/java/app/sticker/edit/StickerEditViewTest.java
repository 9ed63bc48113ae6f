/*
 * Drives the sticker editing view with synthetic touch events and checks how the touched layer's
 * matrix changes and which listener callbacks fire, in what order. Setup puts one 100 by 100 image
 * layer into the view and installs a listener that appends each callback, with its layer, to a
 * shared list. Each test sends a touch sequence through dispatchTouchEvent and then compares that
 * list. The touch mode set before the events decides whether a touch drags, selects, clicks or
 * resets the group.
 */
package app.sticker.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.sticker.edit.drawable.ImageLayer;
import app.sticker.edit.drawable.Layer;
import app.sticker.filter.Filter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerEditViewTest {
    private final List<String> calls = new ArrayList<>();
    private StickerEditView view;
    private Layer layer;

    @Before
    public void setUp() {
        view = new StickerEditView(RuntimeEnvironment.getApplication());
        layer = new ImageLayer(new Filter(), Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        view.addLayer(layer);
        view.setLayerOperationListener(new StickerEditView.LayerOperationListener() {
            public void dragLayer(Layer l) { calls.add("drag " + name(l)); }
            public void releaseLayer(Layer l) { calls.add("release " + name(l)); }
            public void pressLayer(Layer l) { calls.add("press " + name(l)); }
            public void moveLayer(Layer l) { calls.add("move " + name(l)); }
            public void selectLayer(Layer l) { calls.add("select " + name(l)); }
            public void clickSticker(Layer l) { calls.add("click " + name(l)); }
        });
    }

    /**
     * Gives the layer from setUp the name "layer"; any other value, null included, goes through
     * String.valueOf, which is how a deselect logs as "select null".
     */
    private String name(Layer l) {
        return l == layer ? "layer" : String.valueOf(l);
    }

    /**
     * Builds one event at the current uptime with zero meta state and feeds it to the view as if
     * it came from the screen.
     */
    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void dragMovesTheLayerUnderTheTouch() {
        touch(MotionEvent.ACTION_DOWN, 50, 50);
        touch(MotionEvent.ACTION_MOVE, 70, 60);
        touch(MotionEvent.ACTION_MOVE, 80, 90);
        touch(MotionEvent.ACTION_UP, 80, 90);
        float[] v = new float[9];
        layer.getMatrix().getValues(v);
        // The layer follows the finger from the down point (50, 50) to the last point (80, 90), so
        // its translation is 80 - 50 = 30 along x and 90 - 50 = 40 along y.
        assertEquals(30, v[Matrix.MTRANS_X], 0.01);
        assertEquals(40, v[Matrix.MTRANS_Y], 0.01);
        // Two moves yield one drag callback, and in the default mode no press, move, select or
        // click callback fires.
        assertEquals(List.of("drag layer", "release layer"), calls);
    }

    @Test
    public void selectModeSelectsTheTouchedLayerAndATouchOutsideDeselects() {
        view.setTouchMode(StickerEditView.MODE_SELECT);
        touch(MotionEvent.ACTION_DOWN, 10, 90);
        assertSame(layer, view.getHandingLayer());
        // (10, 90) lies inside the 100 by 100 layer and (300, 300) outside it, so this second down
        // clears both the held layer and the held group.
        touch(MotionEvent.ACTION_DOWN, 300, 300);
        assertNull(view.getHandingGroupLayer());
        assertNull(view.getHandingLayer());
        assertEquals(List.of("select layer", "select null"), calls);
    }

    @Test
    public void stickerClickReachesTheListenerAndResetGroupLetsGo() {
        view.setTouchMode(StickerEditView.MODE_STICKER_CLICK);
        // In sticker-click mode a down on the layer reports the click at once, with no up needed.
        touch(MotionEvent.ACTION_DOWN, 50, 50);
        assertEquals(List.of("click layer"), calls);
        view.setTouchMode(StickerEditView.MODE_RESET_GROUP);
        // Reset-group mode lets go of the held layer even when the touch lands on it.
        touch(MotionEvent.ACTION_DOWN, 50, 50);
        assertNull(view.getHandingLayer());
    }
}
