package app.cache.store.ui.editor.background.web;

/** The adjustment of the background layer: its opacity. */
public class BaseWebView {
    public int alpha = 255;

    public BaseWebView copy() {
        BaseWebView copy = new BaseWebView();
        copy.alpha = alpha;
        return copy;
    }
}
