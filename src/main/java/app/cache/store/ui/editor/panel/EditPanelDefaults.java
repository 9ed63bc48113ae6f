package app.cache.store.ui.editor.panel;

// Default body of EditPanelListener.run: nothing to run.
public final class EditPanelDefaults {
    public static void dispatch(EditPanelListener listener) {
    }
}
