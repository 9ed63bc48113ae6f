package app.render.filter.buffers;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class RotationTest {
    private static final AbstractHandler[] CORNERS = {new AbstractHandler(0f, 0f), new AbstractHandler(400f, 0f),
            new AbstractHandler(0f, 300f), new AbstractHandler(400f, 300f)};

    private static void assertCorners(List<AbstractHandler> points, float... xy) {
        assertEquals(4, points.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(xy[2 * i], points.get(i).x, 1e-4f);
            assertEquals(xy[2 * i + 1], points.get(i).y, 1e-4f);
        }
    }

    @Test
    public void rotationsKeepA400By300FrameInTheRotatedFrame() {
        assertCorners(EventSource.applyAll(CORNERS, StringRes2.forAngle(LayoutRes.angle90)), 0f, 0f, 0f, 400f, -300f, 0f, -300f, 400f);
        assertCorners(EventSource.applyAll(CORNERS, StringRes2.transform(LayoutRes.none, new ShareHelper(400f, 300f))),
                0f, 0f, 400f, 0f, 0f, 300f, 400f, 300f);
        assertCorners(EventSource.applyAll(CORNERS, StringRes2.transform(LayoutRes.angle90, new ShareHelper(300f, 400f))),
                300f, 0f, 300f, 400f, 0f, 0f, 0f, 400f);
        assertCorners(EventSource.applyAll(CORNERS, StringRes2.transform(LayoutRes.angle180, new ShareHelper(400f, 300f))),
                400f, 300f, 0f, 300f, 400f, 0f, 0f, 0f);
        assertCorners(EventSource.applyAll(CORNERS, StringRes2.transform(LayoutRes.angle270, new ShareHelper(300f, 400f))),
                0f, 400f, 0f, 0f, 300f, 400f, 300f, 0f);
    }
}
