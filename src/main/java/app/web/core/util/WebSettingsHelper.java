package app.web.core.util;

import android.webkit.WebSettings;

// The settings every web view of the app shares.
public class WebSettingsHelper {
    public static void configure(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
    }
}
