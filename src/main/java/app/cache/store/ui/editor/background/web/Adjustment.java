package app.cache.store.ui.editor.background.web;

/** The adjustment of the background layer: its opacity. */
public class Adjustment {
    public int alpha = 255;

    public Adjustment copy() {
        Adjustment copy = new Adjustment();
        copy.alpha = alpha;
        return copy;
    }
}
