/*
 * Immutable transform that then composes and toMatrix flattens for GL; Rotations builds rotations
 * and offsets from it, and Renderer uploads the flattened matrices as shader uniforms.
 */
package app.render.filter.buffers;

/**
 * A 2D affine transform: x' = a*x + c*y + tx, y' = b*x + d*y + ty.
 */
public final class AffineTransform {
    public static final AffineTransform identity = new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f);
    public static final Companion Companion = new Companion();

    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final float tx;
    public final float ty;

    public AffineTransform(float a, float b, float c, float d, float tx, float ty) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.tx = tx;
        this.ty = ty;
    }

    // This transform, then other.
    public AffineTransform then(AffineTransform other) {
        // Applies this first: translate(1, 0).then(the angle90 rotation) maps (0, 0) to (1, 0),
        // then to (0, 1).
        return new AffineTransform(other.a * a + other.c * b, other.b * a + other.d * b,
                other.a * c + other.c * d, other.b * c + other.d * d,
                other.a * tx + other.c * ty + other.tx, other.b * tx + other.d * ty + other.ty);
    }

    // The column-major 3x3 matrix that GL takes.
    public float[] toMatrix() {
        // Columns are (a, b, 0), (c, d, 0) and (tx, ty, 1), which is why Renderer passes transpose
        // false.
        return new float[]{a, b, 0f, c, d, 0f, tx, ty, 1f};
    }

    public static final class Companion {
        public AffineTransform translate(float dx, float dy) {
            return new AffineTransform(1f, 0f, 0f, 1f, dx, dy);
        }
    }
}
