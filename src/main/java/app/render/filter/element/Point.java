package app.render.filter.element;

import app.render.filter.buffers.AffinePoint;

// A vertex or texture coordinate of a mesh.
public class Point extends AffinePoint {

    public Point(float x, float y) {
        super(x, y);
    }
}
