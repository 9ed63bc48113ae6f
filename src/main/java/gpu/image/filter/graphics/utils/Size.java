package gpu.image.filter.graphics.utils;

/**
 * A rectangle from the origin, x wide and y high (y down): fractions of an image until scale()
 * makes them pixels.
 */
public class Size {
    private final float x;
    private final float y;

    public Size(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Size scale(int width, int height) {
        return new Size(x * width, y * height);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Point getLeftTop() {
        return new Point(0f, 0f);
    }

    public Point getLeftBottom() {
        return new Point(0f, y);
    }

    public Point getRightTop() {
        return new Point(x, 0f);
    }

    public Point getRightBottom() {
        return new Point(x, y);
    }

    public Point getCenter() {
        return new Point(x / 2f, y / 2f);
    }
}
