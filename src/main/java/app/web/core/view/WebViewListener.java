/*
 * One interface gathers the callbacks of a web view's client and chrome client. These cover page
 * loading, navigation, resource interception, errors, authentication, JavaScript dialogs, console
 * output, windows, permissions, custom video views, icons and downloads, so a single implementer
 * receives all of them. Most methods keep the platform's names and arguments, while a few are
 * renamed or take different arguments.
 */
package app.web.core.view;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.ConsoleMessage;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface WebViewListener {
    /**
     * When an implementer handles a JavaScript dialog itself, it must confirm or cancel the given
     * result, or the page stays blocked waiting for it.
     */
    boolean onJsAlert(WebView view, String url, String message, JsResult jsResult);

    void onHideCustomView();

    void onLoadResource(WebView view, String url);

    void onPageCommitVisible(WebView view, String url);

    Bitmap getDefaultVideoPoster();

    void onUnhandledKeyEvent(WebView view, KeyEvent event);

    void onReceivedTitle(WebView view, String title);

    void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm);

    boolean shouldOverrideKeyEvent(WebView view, KeyEvent event);

    /**
     * Besides the handler and the error, this callback takes the host as an extra argument, which
     * the platform callback does not have.
     */
    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error, String host);

    void onReceivedTouchIconUrl(WebView view, String url, boolean isReload);

    void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);

    boolean onCreateWindow(WebView view, boolean isDialog, boolean userGesture, Message toMsg);

    /**
     * The request must be granted or denied by the implementer.
     */
    void onPermissionRequest(PermissionRequest request);

    void onReceivedIcon(WebView view, Bitmap icon);

    void onReceivedLoginRequest(WebView view, String message, String defaultValue, String requiredPermissions);

    /**
     * The visited URLs are delivered through the callback rather than returned.
     */
    void getVisitedHistory(ValueCallback<String[]> callback);

    View getVideoLoadingProgressView();

    void doUpdateVisitedHistory(WebView view, String url, boolean isReload);

    /**
     * This is the URL-string form of request interception; shouldInterceptResourceRequest below
     * takes the request object instead.
     */
    WebResourceResponse shouldInterceptRequest(WebView view, String url);

    boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result);

    /**
     * This is the deprecated three-argument console callback; onConsoleMessage takes the whole
     * ConsoleMessage instead.
     */
    @Deprecated
    void onConsoleMessageLegacy(String message, int lineNumber, String sourceId);

    void onScaleChanged(WebView view, float oldScale, float newScale);

    boolean onConsoleMessage(ConsoleMessage consoleMessage);

    WebResourceResponse shouldInterceptResourceRequest(WebView view, WebResourceRequest request);

    void onRequestFocus(WebView view);

    void onCloseWindow(WebView view);

    void onProgressChanged(WebView view, int progress);

    boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result);

    /**
     * Unlike the platform's download listener, which returns nothing, this callback returns a
     * boolean.
     */
    boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);

    boolean onJsConfirm(WebView view, String url, String message, JsResult result);

    void onPageFinished(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    boolean shouldOverrideUrlLoading(WebView view, String url);

    void onFormResubmission(WebView view, Message dontResend, Message resend);

    void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg);

    void onReceivedClientCertRequest(WebView view, ClientCertRequest request);
}
