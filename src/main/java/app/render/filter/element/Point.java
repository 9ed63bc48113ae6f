package app.render.filter.element;

import app.render.filter.buffers.AbstractHandler;

// A vertex or texture coordinate of a mesh.
public class Point extends AbstractHandler {

    public Point(float x, float y) {
        super(x, y);
    }
}
