package app.cache.store.editor.panel.session.blend;

/** The blend setting of an effects sticker: a PorterDuff.Mode ordinal. Compared by value. */
public class BaseWebView {
    public int mode;

    /** A copy of this setting. */
    public BaseWebView getWebView() {
        BaseWebView copy = new BaseWebView();
        copy.mode = mode;
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BaseWebView && ((BaseWebView) other).mode == mode;
    }

    @Override
    public int hashCode() {
        return mode;
    }
}
