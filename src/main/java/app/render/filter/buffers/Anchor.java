/*
 * Three anchor positions; allValues returns a new array holding them in declaration order.
 */
package app.render.filter.buffers;

public enum  Anchor {

    top,
    center,
    bottom;

    Anchor() {
    }

    public static final Anchor[] allValues() {
        return new Anchor[]{top, center, bottom};
    }
}
