package app.cache.store.view.codec.helper;

// Default body of CropEditorView.notifyProgress: nothing to show.
public final class EditorHelper {
    public static void updateProgress(CropEditorView view, int progress) {
    }
}
