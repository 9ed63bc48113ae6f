package app.cache.store.ui.editor.background.content;

/** A background layer that can be shown again with its saved adjustment. */
public interface RefreshableLayer {
    void refresh();
}
