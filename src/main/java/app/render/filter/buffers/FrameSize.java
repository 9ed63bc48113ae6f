/*
 * Immutable width and height; Rotations.transform reads them to pick the translation that follows
 * each rotation.
 */
package app.render.filter.buffers;

// The size of a frame, after rotation.
public class FrameSize {
    private final float width;
    private final float height;

    public FrameSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
