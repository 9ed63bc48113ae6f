/*
 * Matches the action against the names in BridgeMethods and acts on the page's activity. Calls
 * that only act, such as toast, close, copy or cache clearing, return an empty string; queries
 * return their value as text, and an unknown action also returns an empty string.
 */
package app.jsbridge.core.impl;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.JsBridgeContext.BridgeContext;
import app.bridge.JsBridgeContext.model.BridgeMethods;
import app.cache.store.utils.Toasts;
import app.common.core.scheme.InstalledAppChecker;
import app.jsbridge.JsBridgeContext.handler.BridgeHandler;

// The app's answers to the bridge methods that it can serve; any other method answers empty.
public class AppBridgeHandler implements BridgeHandler {
    @Override
    public String handle(String action, JSONObject params, BridgeContext context) {
        Activity activity = context.getActivity();
        if (BridgeMethods.showToastMethod.equals(action)) {
            Toasts.showToast(activity, params.optString("text"));
        } else if (BridgeMethods.closePageMethod.equals(action)) {
            activity.finish();
        } else if (BridgeMethods.checkIsInstalledMethod.equals(action)) {
            return String.valueOf(InstalledAppChecker.isAppInstalled(activity, params.optString("packageName")));
        } else if (BridgeMethods.getVersionNameMethod.equals(action) || BridgeMethods.getVersionCodeMethod.equals(action)) {
            try {
                PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                // Both version methods share one package lookup; the name comes back as is, the
                // code as decimal text.
                return BridgeMethods.getVersionNameMethod.equals(action) ? info.versionName : String.valueOf(info.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                // A failed lookup answers empty rather than throwing back to the bridge.
                return "";
            }
        } else if (BridgeMethods.getClientIdMethod.equals(action)) {
            return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else if (BridgeMethods.getSystemInfoMethod.equals(action)) {
            try {
                // Answers one JSON object text with keys brand, model, release and sdk, the last
                // as a number.
                return new JSONObject().put("brand", Build.BRAND).put("model", Build.MODEL)
                        .put("release", Build.VERSION.RELEASE).put("sdk", Build.VERSION.SDK_INT).toString();
            } catch (JSONException e) {
                return "";
            }
        } else if (BridgeMethods.copyClipboardMethod.equals(action)) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // optString gives an empty string for a missing text key, so the clip is then empty.
            clipboard.setPrimaryClip(ClipData.newPlainText("", params.optString("text")));
        } else if (BridgeMethods.emailToMethod.equals(action)) {
            // A SENDTO intent with a mailto URI leaves the choice to email apps; the subject and
            // text travel as extras.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + params.optString("email")));
            intent.putExtra(Intent.EXTRA_SUBJECT, params.optString("subject"));
            intent.putExtra(Intent.EXTRA_TEXT, params.optString("text"));
            try {
                // Starting the activity throws when no app can handle the intent; the page then
                // gets "false", and "" on success.
                activity.startActivity(intent);
            } catch (RuntimeException e) {
                return "false";
            }
        } else if (BridgeMethods.cleanCacheMethod.equals(action)) {
            // clearCache(true) also deletes the cache files on disk, and the cache is shared by
            // every WebView of the app.
            context.core.bridge.getWebView().clearCache(true);
        }
        return "";
    }
}
