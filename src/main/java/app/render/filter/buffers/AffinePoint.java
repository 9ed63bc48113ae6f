/*
 * Immutable 2D point; apply returns a new point and leaves this one unchanged.
 */
package app.render.filter.buffers;

// A point that an affine transform moves.
public class AffinePoint {
    public final float x;
    public final float y;

    public AffinePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * For example, (2, 3) under translate(5, 0) becomes (7, 3).
     */
    public AffinePoint apply(AffineTransform transform) {
        return new AffinePoint(transform.a * x + transform.c * y + transform.tx, transform.b * x + transform.d * y + transform.ty);
    }
}
