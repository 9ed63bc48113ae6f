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

import app.sticker.edit.drawable.BaseWebView;
import app.sticker.edit.drawable.ListBinding;
import app.sticker.filter.Filter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Function2Test {
    private final List<String> calls = new ArrayList<>();
    private Function2 view;
    private ListBinding layer;

    @Before
    public void setUp() {
        view = new Function2(RuntimeEnvironment.getApplication());
        layer = new BaseWebView(new Filter(), Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        view.addLayer(layer);
        view.setLayerOperationListener(new Function2.LayerOperationListener() {
            public void dragLayer(ListBinding l) { calls.add("drag " + name(l)); }
            public void releaseLayer(ListBinding l) { calls.add("release " + name(l)); }
            public void pressLayer(ListBinding l) { calls.add("press " + name(l)); }
            public void moveLayer(ListBinding l) { calls.add("move " + name(l)); }
            public void selectLayer(ListBinding l) { calls.add("select " + name(l)); }
            public void clickSticker(ListBinding l) { calls.add("click " + name(l)); }
        });
    }

    private String name(ListBinding l) {
        return l == layer ? "layer" : String.valueOf(l);
    }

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
        assertEquals(30, v[Matrix.MTRANS_X], 0.01);
        assertEquals(40, v[Matrix.MTRANS_Y], 0.01);
        assertEquals(List.of("drag layer", "release layer"), calls);
    }

    @Test
    public void selectModeSelectsTheTouchedLayerAndATouchOutsideDeselects() {
        view.setTouchMode(Function2.MODE_SELECT);
        touch(MotionEvent.ACTION_DOWN, 10, 90);
        assertSame(layer, view.getHandingLayer());
        touch(MotionEvent.ACTION_DOWN, 300, 300);
        assertNull(view.getHandingGroupLayer());
        assertNull(view.getHandingLayer());
        assertEquals(List.of("select layer", "select null"), calls);
    }

    @Test
    public void stickerClickReachesTheListenerAndResetGroupLetsGo() {
        view.setTouchMode(Function2.MODE_STICKER_CLICK);
        touch(MotionEvent.ACTION_DOWN, 50, 50);
        assertEquals(List.of("click layer"), calls);
        view.setTouchMode(Function2.MODE_RESET_GROUP);
        touch(MotionEvent.ACTION_DOWN, 50, 50);
        assertNull(view.getHandingLayer());
    }
}
