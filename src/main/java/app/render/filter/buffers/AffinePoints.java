package app.render.filter.buffers;

import java.util.ArrayList;
import java.util.List;

public final class AffinePoints {

    // Applies the given transform to every point and collects the results in order.
    public static final List<AffinePoint> applyAll(AffinePoint[] points, AffineTransform transform) {
        // Presized to the input; results keep point order, and an empty array gives an empty
        // list.
        ArrayList<AffinePoint> list = new ArrayList<>(points.length);

        for (AffinePoint point : points) {
            list.add(point.apply(transform));
        }

        return list;
    }
}
