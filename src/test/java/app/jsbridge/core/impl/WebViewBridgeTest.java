/*
 * Checks the JS bridge end to end. A page calls the object registered as "JsBridge" with plugin,
 * action, JSON params and a call id. The plugin's handler runs, and after the main looper idles
 * the results are loaded back into the WebView as one javascript: URL. That URL calls each
 * plugin's callback with the call id and the result text, in call order. The second test builds a
 * WebViewBridge by hand with an echo plugin.
 */
package app.jsbridge.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.bridge.JsBridgeContext.base.BasePlugin;
import app.cache.core.web.WebActivity;
import app.jsbridge.core.impl.webview.WebViewBridge;

@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeTest {
    @Test
    public void pageCallsReachTheHandlerAndTheirResultsGoBackAsOneScript() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra(WebActivity.EXTRA_URL, "index.html");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = activity.webView;
        // Robolectric's WebView shadow returns the object that the activity added as the
        // "JsBridge" interface.
        JsBridgeCore page = (JsBridgeCore) shadowOf(webView).getJavascriptInterface("JsBridge");

        // showToast returns an empty result, and checkIsInstalled for the app's own package
        // returns "true".
        page.call("Base", "showToast", "{\"text\":\"hi\"}", "1");
        page.call("Base", "checkIsInstalled", "{\"packageName\":\"" + activity.getPackageName() + "\"}", "2");
        // Idling runs what the two calls posted to the main thread, so both toast and results are
        // present for the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        // The two callbacks, ids "1" then "2", are joined into a single javascript: URL, each in
        // its own try block.
        assertEquals("javascript:try{JS_BRIDGE_PLUGINS[\"Base\"].callback(\"1\",\"\")}finally{}"
                + "try{JS_BRIDGE_PLUGINS[\"Base\"].callback(\"2\",\"true\")}finally{}", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * The handler returns the action and the "text" param joined by a space, so the action "say"
     * with the text "hi" yields "say hi".
     */
    public static class EchoPlugin extends BasePlugin {
        public EchoPlugin() {
            handler = (action, params, context) -> action + " " + params.optString("text");
        }
    }

    @Test
    public void callToAPluginGoesToItsHandler() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        // addPlugin receives the plugin class, not an instance.
        WebViewBridge bridge = new WebViewBridge().setActivity(activity).setWebView(webView).addPlugin("Echo", EchoPlugin.class);
        bridge.initialize();
        // After initialize, the plugin stored under "Echo" reports ready.
        assertTrue(bridge.pluginManager.plugins.get("Echo").isReady());

        // host.call is the same entry point a page would use.
        bridge.host.call("Echo", "say", "{\"text\":\"hi\"}", "1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:try{JS_BRIDGE_PLUGINS[\"Echo\"].callback(\"1\",\"say hi\")}finally{}", shadowOf(webView).getLastLoadedUrl());
    }
}
