/*
 * Width and height of a measured render binding, held as two final ints set once by the
 * constructor.
 */
package app.cache.store.pipeline.binding.render.internal;

/** Results of measuring a render binding. */
public class MeasureResult {
    public static class Measurement {
        public final int width;
        public final int height;

        public Measurement(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
