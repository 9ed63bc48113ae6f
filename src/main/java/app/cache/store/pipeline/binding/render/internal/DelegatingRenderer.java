/*
 * Forwards measuring and drawing to a RenderBinding that RenderBindings.factory builds from a
 * RenderSource. The constructor builds the first binding, and updateTracker swaps in a new one
 * through the same bindTracker step. Layout calls are ignored.
 */
package app.cache.store.pipeline.binding.render.internal;

import android.graphics.Canvas;

import app.cache.store.StringDecoder;
import app.cache.store.pipeline.binding.render.tracking.RenderSource;
import kotlin.jvm.internal.Intrinsics;

/**
 * Delegates to a RenderBinding created from a RenderSource.
 * The underlying binding is replaced by {@link #updateTracker(RenderSource)}.
 */
public final class DelegatingRenderer implements RenderBinding {

    public RenderBinding delegate;

    public DelegatingRenderer(RenderSource tracker) {
        bindTracker(tracker);
    }

    public final void bindTracker(RenderSource tracker) {
        delegate = RenderBindings.factory.createBinding(tracker);
    }

    public final void updateTracker(RenderSource tracker) {
        // Each call replaces the previous binding outright, and nothing here releases the old one.
        bindTracker(tracker);
    }

    @Override
    public MeasureResult.Measurement measure(int widthSpec, int heightSpec) {
        // The delegate is public and can be set to null, so it is checked before use. The
        // Intrinsics call throws, which means the throw null below it is never reached.
        if (delegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        return delegate.measure(widthSpec, heightSpec);
    }

    public void layout(boolean changed, int l, int t, int r, int b) {
        // no-op here
    }

    @Override
    public void draw(Canvas canvas) {
        if (delegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        delegate.draw(canvas);
    }
}
