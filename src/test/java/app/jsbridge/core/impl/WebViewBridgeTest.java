package app.jsbridge.core.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.jsbridge.core.impl.webview.WebViewBridge;
import app.web.core.view.StickerItem;

@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeTest {
    @Test
    public void pageCallsReachTheHandlerAndTheirResultsGoBackAsOneScript() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new StickerItem(activity, null);
        new WebViewBridge().setActivity(activity).setWebView(webView).setHandler(new AppBridgeHandler()).initialize();
        DelegatingRenderer page = (DelegatingRenderer) shadowOf(webView).getJavascriptInterface("JsBridge");

        page.call("Base", "showToast", "{\"text\":\"hi\"}", "1");
        page.call("Base", "checkIsInstalled", "{\"packageName\":\"" + activity.getPackageName() + "\"}", "2");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:try{JS_BRIDGE_PLUGINS[\"Base\"].callback(\"1\",\"\")}finally{}"
                + "try{JS_BRIDGE_PLUGINS[\"Base\"].callback(\"2\",\"true\")}finally{}", shadowOf(webView).getLastLoadedUrl());
    }
}
