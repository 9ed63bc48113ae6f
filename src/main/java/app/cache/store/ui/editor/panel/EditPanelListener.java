package app.cache.store.ui.editor.panel;

import app.cache.store.ui.editor.background.web.BaseWebView;

/** The background adjustment panel. */
public interface EditPanelListener {
    void close();

    void confirm();

    void load();

    BaseWebView currentWebView();

    void setWebView(BaseWebView webView);

    void run();
}
