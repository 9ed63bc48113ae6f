package app.jsbridge.JsBridgeContext.bridge;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// The host of a bridge: the page's activity, its WebView and the clients to set on it.
public abstract class BaseWebBridge {
    public abstract Activity getActivity();

    public abstract WebView getWebView();

    public abstract WebViewClient getWebViewClient();

    public abstract WebChromeClient getWebChromeClient();

    public abstract void destroy();
}
