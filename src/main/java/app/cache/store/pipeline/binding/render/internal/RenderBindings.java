/*
 * Builds RenderBinding objects over a RenderSource's bitmap through a static, replaceable factory;
 * each binding measures the bitmap scaled down to fit the offered size.
 */
package app.cache.store.pipeline.binding.render.internal;

import android.graphics.Canvas;

import app.cache.store.pipeline.binding.render.tracking.RenderSource;

/** Holds the factory that makes render bindings from trackers. */
public class RenderBindings {
    /**
     * Public and non-final, so callers can swap in another Factory.
     */
    public static Factory factory = new Factory();

    public static class Factory {
        /** A binding that fits the tracker's bitmap into the given size, keeping its aspect. */
        public RenderBinding createBinding(RenderSource tracker) {
            return new RenderBinding() {
                @Override
                public MeasureResult.Measurement measure(int maxWidth, int maxHeight) {
                    // With no bitmap the binding measures 0 by 0 and draws nothing.
                    if (tracker.bitmap == null) {
                        return new MeasureResult.Measurement(0, 0);
                    }
                    // The scale is the smaller fit ratio capped at 1, so the bitmap never grows: a
                    // 400 by 200 bitmap offered 100 by 100 gets scale 0.25 and measures 100 by 50.
                    float scale = Math.min(1f, Math.min((float) maxWidth / tracker.bitmap.getWidth(),
                            (float) maxHeight / tracker.bitmap.getHeight()));
                    return new MeasureResult.Measurement(Math.round(tracker.bitmap.getWidth() * scale),
                            Math.round(tracker.bitmap.getHeight() * scale));
                }

                @Override
                public void draw(Canvas canvas) {
                    if (tracker.bitmap != null) {
                        // Drawn at full size from the canvas origin with no paint.
                        canvas.drawBitmap(tracker.bitmap, 0, 0, null);
                    }
                }
            };
        }
    }
}
