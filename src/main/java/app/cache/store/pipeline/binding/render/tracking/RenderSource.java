package app.cache.store.pipeline.binding.render.tracking;

import android.graphics.Bitmap;

/** What a render binding shows: a bitmap. */
public class RenderSource {
    public final Bitmap bitmap;

    public RenderSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
