/*
 * Checks the rotation transforms by mapping the four corners of a 400 by 300 frame and comparing
 * each result, in order, with expected x, y pairs. Rotations.forAngle gives a bare turn about the
 * origin. Rotations.transform also takes the size of the turned frame, and the expected corners
 * land back inside that frame.
 */
package app.render.filter.buffers;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class RotationTest {
    private static final AffinePoint[] CORNERS = {new AffinePoint(0f, 0f), new AffinePoint(400f, 0f),
            new AffinePoint(0f, 300f), new AffinePoint(400f, 300f)};

    private static void assertCorners(List<AffinePoint> points, float... xy) {
        assertEquals(4, points.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(xy[2 * i], points.get(i).x, 1e-4f);
            assertEquals(xy[2 * i + 1], points.get(i).y, 1e-4f);
        }
    }

    @Test
    public void rotationsKeepA400By300FrameInTheRotatedFrame() {
        // A bare quarter turn sends (400, 0) to (0, 400) and (0, 300) to (-300, 0), so the frame
        // leaves the positive quadrant.
        assertCorners(AffinePoints.applyAll(CORNERS, Rotations.forAngle(Rotation.angle90)), 0f, 0f, 0f, 400f, -300f, 0f, -300f, 400f);
        assertCorners(AffinePoints.applyAll(CORNERS, Rotations.transform(Rotation.none, new FrameSize(400f, 300f))),
                0f, 0f, 400f, 0f, 0f, 300f, 400f, 300f);
        // The size passed is that of the turned frame, 300 by 400, so the corner (0, 0) ends at
        // (300, 0), one turned width along x.
        assertCorners(AffinePoints.applyAll(CORNERS, Rotations.transform(Rotation.angle90, new FrameSize(300f, 400f))),
                300f, 0f, 300f, 400f, 0f, 0f, 0f, 400f);
        assertCorners(AffinePoints.applyAll(CORNERS, Rotations.transform(Rotation.angle180, new FrameSize(400f, 300f))),
                400f, 300f, 0f, 300f, 400f, 0f, 0f, 0f);
        assertCorners(AffinePoints.applyAll(CORNERS, Rotations.transform(Rotation.angle270, new FrameSize(300f, 400f))),
                0f, 400f, 0f, 0f, 300f, 400f, 300f, 0f);
    }
}
