/*
 * A web view that sets up its own settings, scroll bars and cookie policy in its constructor.
 * JavaScript, DOM storage, databases, wide viewport, overview mode, zoom and caching are switched
 * on. File access, file-URL cross access, multiple windows and script-opened windows are switched
 * off. Version-dependent steps are guarded by API-level checks. Several steps catch and drop their
 * exceptions, so a failure there does not stop the settings that follow. After construction,
 * loadUrl skips null or empty URLs, and setWebViewFileAccess can change file access.
 */
package app.web.core.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import app.cache.store.StringDecoder;

public class ConfiguredWebView extends BaseWebView {
    public ConfiguredWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The constructor's context supplies the package manager and the cache and files
        // directories used below.
        configureSettings(context);
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public final void configureSettings(final Context context) {
        WebSettings webSettings = getSettings();

        // If enabling JavaScript throws, the error is dropped and the remaining settings are still
        // applied.
        try {
            webSettings.setJavaScriptEnabled(true);
        } catch (Exception ignore) {

        }

        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSaveFormData(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);

        PackageManager packageManager = context.getPackageManager();
        // On-screen zoom buttons are shown only when the device reports neither of the two
        // features; pinch zoom from setBuiltInZoomControls stays on either way.
        boolean hasControls = packageManager.hasSystemFeature(StringDecoder.decode(""))
                || packageManager.hasSystemFeature(StringDecoder.decode(""));
        webSettings.setDisplayZoomControls(!hasControls);

        setVerticalScrollBarEnabled(true);
        setVerticalScrollbarOverlay(true);
        setHorizontalScrollBarEnabled(false);
        setHorizontalScrollbarOverlay(false);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // If setting the cache path throws, the smooth-transition and database-path steps in this
        // block are skipped as well, but every setting after the block still runs.
        try {
            webSettings.setAppCachePath(context.getCacheDir().toString());

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webSettings.setEnableSmoothTransition(true);
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                // The database path is the cache directory followed by a suffix, and it is set
                // only below API 19.
                webSettings.setDatabasePath(context.getCacheDir() + StringDecoder.decode(""));
            }
        } catch (Exception ignore) {

        }

        try {
            // Strictly greater than JELLY_BEAN, so this applies from API 17; this block catches
            // Throwable, so errors as well as exceptions are dropped.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                webSettings.setMediaPlaybackRequiresUserGesture(true);
            }
        } catch (Throwable ignore) {

        }

        webSettings.setAppCacheEnabled(true);
        // The geolocation database goes in the files directory rather than the cache directory.
        webSettings.setGeolocationDatabasePath(context.getFilesDir().toString());
        // File access starts off, and setWebViewFileAccess is the only member here that changes it
        // later.
        webSettings.setAllowFileAccess(false);
        webSettings.setSupportZoom(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setDefaultTextEncodingName(StringDecoder.decode(""));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        webSettings.setSupportMultipleWindows(false);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets the view load some insecure content on secure pages
                // instead of blocking all of it.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        } catch (Exception ignore) {

        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager mCookieManager = CookieManager.getInstance();
                // Third-party cookies are accepted for this view only, from API 21.
                mCookieManager.setAcceptThirdPartyCookies(this, true);
            }
        } catch (Exception ignore) {

        }
    }

    @Override
    public void loadUrl(String url) {
        // A null or empty URL returns without loading, so the current page stays.
        if(TextUtils.isEmpty(url)) {
            return;
        }

        super.loadUrl(url);
    }

    /**
     * Only plain file access changes; the file-URL cross-access settings stay as configureSettings
     * left them.
     */
    public void setWebViewFileAccess(boolean allow) {
        getSettings().setAllowFileAccess(allow);
    }
}
