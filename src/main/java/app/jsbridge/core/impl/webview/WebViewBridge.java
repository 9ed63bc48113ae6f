/*
 * Configures and owns one WebView-based bridge. Fluent setters record the activity (weakly held),
 * WebView, clients, handler and queued plugin entries. initialize() then creates a JsBridgeCore
 * and PluginManager, attaches them, loads the queued plugins and hands over the handler, so setup
 * calls belong before it. destroy() releases the core and plugin manager, and notifyCustomAction
 * sends a named action with a JSON argument to the page's JavaScript.
 */
package app.jsbridge.core.impl.webview;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.jsbridge.JsBridgeContext.PluginManager;
import app.jsbridge.JsBridgeContext.PluginEntry;
import app.jsbridge.core.impl.JsBridgeCore;

public class WebViewBridge extends app.jsbridge.JsBridgeContext.bridge.BaseWebBridge {

    /**
     * Null until initialize() creates it.
     */
    public JsBridgeCore host;
    //WebView所在的Activity
    public WeakReference<Activity> activityRef;
    //绑定的WebView对象
    public WebView webView;
    public app.jsbridge.JsBridgeContext.handler.BridgeHandler handler;
    public PluginManager pluginManager;

    public WebViewClient webViewClient = null;
    public WebChromeClient webChromeClient = null;
    //需要加载的插件列表
    public List<PluginEntry> pendingEntries = new ArrayList<>(20);

    public Activity getActivity() {
        // Returns null once the activity has been collected; throws if setActivity was never
        // called, since activityRef is then null.
        return this.activityRef.get();
    }

    public WebView getWebView() {
        return this.webView;
    }

    public void destroy() {
        // Both checks let destroy() run before initialize() without failing; the WebView itself is
        // not touched here.
        if (this.host != null){
            this.host.destroy();
        }
        if (this.pluginManager != null){
            this.pluginManager.release();
        }
    }

    public WebViewBridge addPlugin(String jsPackage, Class bindClazz) {
        // Entries with a null class or empty package are silently skipped.
        if (bindClazz != null && !TextUtils.isEmpty(jsPackage) && !TextUtils.isEmpty(jsPackage)) {
            // Only the class name is stored; the class is resolved later when the plugin manager
            // loads the entries.
            PluginEntry entry = new PluginEntry(jsPackage, bindClazz.getName());
            this.pendingEntries.add(entry);
        }
        return this;
    }

    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public WebViewBridge setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    public WebViewBridge setWebChromeClient(WebChromeClient webChromeClient) {
        this.webChromeClient = webChromeClient;
        return this;
    }

    public WebViewClient getWebViewClient() {
        return this.webViewClient;
    }

    /**
     * Runs once: it nulls pendingEntries, so a second call or a later addPlugin throws. The
     * bridge core is attached before plugins load, and plugins load only while the activity is still
     * reachable; otherwise the queued entries are dropped.
     */
    public void initialize() {
        this.host = new JsBridgeCore();
        this.pluginManager = new PluginManager();
        this.host.attach(this, pluginManager);
        if (getActivity() != null){
            // The application context is passed, not the activity, so plugins do not receive the
            // activity itself.
            this.pluginManager.loadPlugins(getActivity().getApplicationContext(),
                    this.pendingEntries);
        }
        // Only a handler set before this call reaches the bridge core.
        if (this.handler != null) this.host.setHandler(this.handler);
        //完成后销毁pendingEntries
        this.pendingEntries.clear();
        this.pendingEntries = null;
    }

    public WebViewBridge setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        return this;
    }

    public WebViewBridge setHandler(app.jsbridge.JsBridgeContext.handler.BridgeHandler handler) {
        this.handler = handler;
        return this;
    }

    public WebViewBridge setWebViewClient(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
        return this;
    }

    public void notifyCustomAction(String action, JSONObject arg, ValueCallback<String> callback) {
        // evaluateJavascript exists from KitKat on; below it, or with no WebView, nothing is sent
        // and the callback is never invoked.
        if (webView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //action作为JS字符串字面量转义后拼接
            String sbCode = "javascript:JS_BRIDGE_PLUGINS.Base.listenCustomAction(" + JSONObject.quote(action) + ", " + arg.toString() + ")";
            // The callback receives the evaluation result as a string.
            webView.evaluateJavascript(sbCode, callback);
        }
    }
}
