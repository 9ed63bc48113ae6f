package app.cache.store.pipeline.binding.render.internal;

import android.graphics.Canvas;

/**
 * Rendering backend that can be measured and drawn.
 */
public interface RenderBinding {

    /**
     * Measures the content.
     *
     * @return the resulting measurement
     */
    MeasureResult.Measurement measure(int maxLocalWidth, int maxLocalHeight);


    /**
     * Draws the content onto the given canvas.
     */
    void draw(Canvas canvas);
}
