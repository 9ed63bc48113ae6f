package app.cache.store.ui.editor.background;

/** A picked background waiting behind its gate, with the layer it goes to. */
public class BackgroundEditCallback {
    public final BackgroundEditor editor;
    public final BackgroundEditor.Item item;
    public final Object layer;

    public BackgroundEditCallback(BackgroundEditor editor, BackgroundEditor.Item item, Object layer) {
        this.editor = editor;
        this.item = item;
        this.layer = layer;
    }

    public static BackgroundEditor.Item backgroundBitmap(BackgroundEditCallback callback) {
        return callback.item;
    }

    public static Object backgroundLayer(BackgroundEditCallback callback) {
        return callback.layer;
    }
}
