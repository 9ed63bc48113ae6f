package app.cache.store.ui.editor.binding;

// Default body of BackgroundPanel.onProgress: nothing to show.
public final class BackgroundPanelDefaults {
    public static void bind(BackgroundPanel binding, int offset) {
    }
}
