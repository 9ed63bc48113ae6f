/*
 * attach must come first: it sets the clients, stores the PluginManager that calls are routed
 * through and exposes the object to the page. Incoming calls are posted to the main looper, where
 * the command queue is filled and drained, and each drained batch goes to the executor.
 */
package app.jsbridge.core.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedList;

import app.bridge.JsBridgeContext.BridgeContext;
import app.bridge.JsBridgeContext.model.BridgeCallHandler;
import app.jsbridge.JsBridgeContext.BaseExecutor;
import app.jsbridge.JsBridgeContext.PluginManager;
import app.jsbridge.JsBridgeContext.CallbackCommand;
import app.jsbridge.JsBridgeContext.bridge.BaseWebBridge;
import app.jsbridge.JsBridgeContext.handler.BridgeHandler;
import app.jsbridge.core.impl.executor.JsCommandDispatcher;

// The bridge core of one WebView. A page calls JsBridge.call(jsPackage, action, params, callbackId); on the UI
// thread the call goes to the plugin of that package, else to the handler, and its result is queued as a
// command. The commands queued meanwhile go back to the page together, as one script.
public class JsBridgeCore {
    public static final String JS_NAME = "JsBridge";

    public BaseWebBridge bridge;
    public PluginManager pluginManager;
    public BridgeHandler handler;
    public final BaseExecutor executor = new JsCommandDispatcher();
    public final BridgeContext context = new BridgeContext(this);
    public final LinkedList<CallbackCommand> commands = new LinkedList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void attach(BaseWebBridge bridge, PluginManager pluginManager) {
        this.bridge = bridge;
        this.pluginManager = pluginManager;
        WebView webView = bridge.getWebView();
        // Null clients are skipped, so the WebView keeps whatever clients it already has.
        if (bridge.getWebViewClient() != null) webView.setWebViewClient(bridge.getWebViewClient());
        if (bridge.getWebChromeClient() != null) webView.setWebChromeClient(bridge.getWebChromeClient());
        webView.addJavascriptInterface(this, JS_NAME);
    }

    public void setHandler(BridgeHandler handler) {
        this.handler = handler;
    }

    @JavascriptInterface
    public void call(final String jsPackage, final String action, final String params, final String callbackId) {
        // JavaScript interface methods run on a background thread of the WebView, so the work is
        // posted to the main looper, where handlers and the queue are used.
        mainHandler.post(() -> {
            BridgeCallHandler target = pluginManager.handlerFor(jsPackage);
            if (target == null) target = handler;
            String result = null;
            if (target != null) {
                JSONObject json;
                try {
                    json = new JSONObject(params);
                } catch (JSONException | NullPointerException e) {
                    json = new JSONObject();
                }
                result = target.handle(action, json, context);
            }
            // A command is queued even when no target exists, with an empty result, so the page's
            // callback still gets an answer.
            commands.add(new CallbackCommand(jsPackage, callbackId, result == null ? "" : result));
            // Only the call that makes the queue non-empty posts a flush; calls landing before it
            // runs join the same batch, so three calls before the flush give one batch of three.
            if (commands.size() == 1) mainHandler.post(this::flush);
        });
    }

    public void flush() {
        // Copying and clearing first means the next added command sees size one and posts a fresh
        // flush.
        LinkedList<CallbackCommand> batch = new LinkedList<>(commands);
        commands.clear();
        executor.executeCommands(context, batch);
    }

    public Activity getActivity() {
        return bridge.getActivity();
    }

    public void loadUrl(String url) {
        bridge.getWebView().loadUrl(url);
    }

    public void destroy() {
        // Dropping pending posts means no queued call or flush runs after teardown.
        mainHandler.removeCallbacksAndMessages(null);
        commands.clear();
        bridge.getWebView().removeJavascriptInterface(JS_NAME);
    }
}
