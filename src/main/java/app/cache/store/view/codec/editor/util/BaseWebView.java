package app.cache.store.view.codec.editor.util;

import android.content.Context;
import android.webkit.WebView;

/** The crop editor's preview page, which it reloads or stops. */
public class BaseWebView extends WebView {
    public BaseWebView(Context context) {
        super(context);
    }

    public void stop() {
        stopLoading();
    }
}
