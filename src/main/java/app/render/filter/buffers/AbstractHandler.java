package app.render.filter.buffers;

// A point that an affine transform moves.
public class AbstractHandler {
    public final float x;
    public final float y;

    public AbstractHandler(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public AbstractHandler apply(StringDecoder transform) {
        return new AbstractHandler(transform.a * x + transform.c * y + transform.tx, transform.b * x + transform.d * y + transform.ty);
    }
}
