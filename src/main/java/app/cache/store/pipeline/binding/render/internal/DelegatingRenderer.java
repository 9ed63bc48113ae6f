package app.cache.store.pipeline.binding.render.internal;

import android.graphics.Canvas;

import app.cache.store.StringDecoder;
import app.cache.store.pipeline.binding.render.tracking.EventTracker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Delegates to a ListBinding created from an EventTracker.
 * The underlying binding is replaced by {@link #updateTracker(EventTracker)}.
 */
public final class DelegatingRenderer implements ListBinding {

    public ListBinding delegate;

    public DelegatingRenderer(EventTracker tracker) {
        bindTracker(tracker);
    }

    public final void bindTracker(EventTracker tracker) {
        delegate = BaseWebView.factory.createBinding(tracker);
    }

    public final void updateTracker(EventTracker tracker) {
        bindTracker(tracker);
    }

    @Override
    public MeasureResult.Measurement measure(int widthSpec, int heightSpec) {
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
