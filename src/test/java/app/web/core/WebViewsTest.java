/*
 * Checks the web screen's WebView settings and the text-sharing helper. The first test builds
 * WebActivity with a page url extra and reads its webView's settings. The second calls
 * WebLinkHandler.shareText and inspects the next activity the application started.
 */
package app.web.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.core.web.WebActivity;
import app.cache.store.StringDecoder;
import app.web.core.util.WebLinkHandler;

@RunWith(RobolectricTestRunner.class)
public class WebViewsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void webScreenRunsScriptsAndStorageButNoFiles() {
        Intent page = new Intent(app, WebActivity.class).putExtra(WebActivity.EXTRA_URL, "index.html");
        WebSettings settings = Robolectric.buildActivity(WebActivity.class, page).setup().get().webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        // File access stays off even though JavaScript and DOM storage are on.
        assertFalse(settings.getAllowFileAccess());
    }

    @Test
    public void shareStartsTheSendIntentOfItsPackage() {
        // The package given last becomes the started intent's package, so only that app can handle
        // the send.
        WebLinkHandler.shareText(app, "hello", "", null, "com.example.chat");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.chat", started.getPackage());
        // The shared text is read back from the extra whose key StringDecoder supplies.
        assertEquals("hello", started.getStringExtra(StringDecoder.decode("")));
    }
}
