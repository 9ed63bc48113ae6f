/*
 * Runs as a layer task that first, when the callback has a background bitmap and EditorFlags
 * reports editing disabled, traces the bitmap's key and marks it loading. It then posts work to
 * the editor's handler 200 ms later that reloads or refreshes the callback's background layer,
 * depending on which layer types it implements.
 */
package app.cache.store.ui.editor.background;

import app.analytics.store.event.common.store.EventTracker;
import app.common.store.store.store.layer.LayerElement;
import app.cache.store.ui.editor.background.content.FileBackgroundLayer;
import app.cache.store.ui.editor.background.content.RefreshableLayer;
import app.cache.store.store.EditorFlags;

public class BackgroundEditCallbackAction implements LayerElement.Task {

    public final BackgroundEditCallback callback;

    public BackgroundEditCallbackAction(BackgroundEditCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (BackgroundEditCallback.backgroundBitmap(callback) != null
            && !EditorFlags.isEditable()) {
            EventTracker.trace(BackgroundEditCallback.backgroundBitmap(callback).key());
            BackgroundEditCallback.backgroundBitmap(callback).setLoading(true);
        }
        // The layer is looked up inside the posted runnable, so it is whatever the callback holds
        // when the delay ends, not when run() was called.
        BackgroundEditor.getHandler(callback.editor).postDelayed(() -> {
            if (BackgroundEditCallback.backgroundLayer(callback)
                instanceof FileBackgroundLayer) {
                ((FileBackgroundLayer) BackgroundEditCallback.backgroundLayer(callback)).reload();
            }
            // This is a separate check, not an else, so a layer that is both a FileBackgroundLayer
            // and a RefreshableLayer is reloaded and then refreshed.
            if (BackgroundEditCallback.backgroundLayer(callback)
                instanceof RefreshableLayer) {
                ((RefreshableLayer) BackgroundEditCallback.backgroundLayer(callback)).refresh();
            }
        }, 200);
    }
}
