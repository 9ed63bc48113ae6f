package app.cache.core.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import java.net.URI;

import app.data.json.util.config.ApiConfig;
import app.jsbridge.core.impl.AppBridgeHandler;
import app.jsbridge.core.impl.webview.WebViewBridge;
import app.web.core.util.WebLinkHandler;
import app.web.core.view.ConfiguredWebView;

// The app's web screen: shows one page, given as a URL or as a path on the app's backend (api_base_url).
public class WebActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "url";

    public WebView webView;
    public WebViewBridge bridge;

    public static void launch(Context context, String url) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new ConfiguredWebView(this, null);
        // each link goes to the link handler first; the page's bridge calls go to the app's handler
        bridge = new WebViewBridge().setActivity(this).setWebView(webView).setHandler(new AppBridgeHandler()).setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return WebLinkHandler.handleUrl(view.getContext(), view, url);
            }
        });
        bridge.initialize();
        setContentView(webView);
        webView.loadUrl(URI.create(ApiConfig.getBaseUrl()).resolve(getPageUrl()).toString());
    }

    @Override
    protected void onDestroy() {
        bridge.destroy();
        super.onDestroy();
    }

    public String getPageUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }
}
