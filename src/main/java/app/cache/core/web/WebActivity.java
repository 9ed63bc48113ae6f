package app.cache.core.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.apicture.llmmqbz.R;

import java.net.URI;

// The app's web screen: shows one page, given as a URL or as a path on the app's backend (api_base_url).
public class WebActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "url";

    public WebView webView;

    public static void launch(Context context, String url) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(URI.create(getString(R.string.api_base_url)).resolve(getPageUrl()).toString());
    }

    public String getPageUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }
}
