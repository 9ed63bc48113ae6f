/*
 * An immutable pair of float coordinates; Size builds its corners and center as these.
 */
package gpu.image.filter.graphics.utils;

public class Point {
    private final float x;
    private final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
