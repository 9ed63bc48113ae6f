package app.cache.store.pipeline.binding.render.tracking;

import android.graphics.Bitmap;

/** What a render binding shows: a bitmap. */
public class EventTracker {
    public final Bitmap bitmap;

    public EventTracker(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
