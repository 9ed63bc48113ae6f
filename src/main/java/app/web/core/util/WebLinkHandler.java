/*
 * Decides whether a URL in a WebView is handled here rather than loaded. handleUrl tries four
 * share-link forms in turn, then a launch-link form, and stops the WebView on a match. Three of
 * the share forms go through shareQueryParam and one through a prefix check. Each then calls
 * shareText, which builds a send intent aimed at one package. The launch form opens an app through
 * LinkLauncher. The match strings, separators, charsets and intent keys all come from
 * StringDecoder.
 */
package app.web.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import app.common.core.scheme.InstalledAppChecker;
import app.web.core.launch.LinkLauncher;

import app.cache.store.StringDecoder;

public class WebLinkHandler {
    // Shares the decoded value of the query parameter starting with key to the given package
    @SuppressLint("LongLogTag")
    public static boolean shareQueryParam(Context context, String url, String host, String key, String packageName) {
        // Nothing is tried unless the target package is installed, so a missing app lets the
        // caller go on to the next handler.
        if(!isPackageInstalled(context, packageName)) {
            return false;
        }

        try {
            if (url.contains(host)) {
                // The URL must split into exactly two pieces. Any other count is not a match.
                String[] parts = url.split(StringDecoder.decode(""));
                if (parts != null && parts.length == 2) {
                    String[] keyParts = parts[1].split(StringDecoder.decode(""));

                    for (int i = 0; i < keyParts.length; i++) {
                        if (!TextUtils.isEmpty(keyParts[i]) && keyParts[i].startsWith(key)) {
                            // The first two characters of the matching piece are dropped, whatever
                            // the length of key.
                            String value = keyParts[i].substring(2);
                            try {
                                // If decoding fails, the still-encoded value is shared instead.
                                value = URLDecoder.decode(value, StringDecoder.decode(""));
                            } catch (Exception ignore) {

                            }

                            shareText(context, value, "", null, packageName);

                            // Only the first matching piece is shared.
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ignore) {

        }

        // Any exception while splitting or sharing also ends here as false.
        return false;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return InstalledAppChecker.isAppInstalled(context, packageName);
    }

    public static boolean handleGroupedShareLink(Context context, String url) {
        // Short-circuit OR: the first of the three host, key and package sets that shares wins,
        // and the rest are not tried.
        return shareQueryParam(context, url, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")) ||
                shareQueryParam(context, url, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")) ||
                shareQueryParam(context, url, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static boolean handleSecondaryShareLink(Context context, String url) {
        return shareQueryParam(context, url, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static boolean handleSingleShareLink(Context context, String url) {
        return shareQueryParam(context, url, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @SuppressLint("LongLogTag")
    public static boolean handlePrefixedShareLink(Context context, String url) {
        if (url.startsWith(StringDecoder.decode(""))) {
            if(!isPackageInstalled(context, StringDecoder.decode(""))) {
                return false;
            }

            try {
                // Everything after the first 21 characters is taken as the encoded payload.
                String value = url.substring(21);
                value = URLDecoder.decode(value, StringDecoder.decode(""));
                shareText(context, value, "", null, StringDecoder.decode(""));
                return true;
            } catch (Exception ignore) {

            }
        }

        return false;
    }

    public static void shareText(Context context, String data, String title, Uri uri, String packageName) {
        // Whether a uri is given decides the MIME type. Only the uri case adds the uri as an
        // extra.
        Intent sendIntent = new Intent(StringDecoder.decode(""));

        if (uri != null) {
            sendIntent.setType(StringDecoder.decode(""));
            sendIntent.putExtra(StringDecoder.decode(""), uri);
        } else {
            sendIntent.setType(StringDecoder.decode(""));
        }

        // Setting the package limits which app can receive the intent.
        sendIntent.setPackage(packageName);

        if (!TextUtils.isEmpty(title)) {
            sendIntent.putExtra(StringDecoder.decode(""), title);
        }

        if (!TextUtils.isEmpty(data)) {
            sendIntent.putExtra(StringDecoder.decode(""), data);
            if (uri != null) {
                // With a uri, the same text is also put under two more keys.
                sendIntent.putExtra(StringDecoder.decode(""), data);
                sendIntent.putExtra(StringDecoder.decode(""), data);
            }
        }

        // This flag is needed because context may not be an Activity.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            // Failures such as no matching activity are swallowed, and the caller still returns
            // true.
            context.startActivity(sendIntent);
        } catch (Exception ignore) {

        }
    }

    public static boolean handleLaunchLink(Context context, String url) {
        if (url.startsWith(StringDecoder.decode(""))) {
            // The prefix's length is used to cut it off, so the rest of the URL is the package
            // name.
            String packageName = url.substring(StringDecoder.decode("").length());
            try {
                LinkLauncher.open(context, URLDecoder.decode(packageName, StringDecoder.decode("")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return false;
            }

            // This returns true even when LinkLauncher returns false for a package with no
            // launcher screen, so the WebView still stops.
            return true;
        }

        return false;
    }

    public static boolean handleUrl(Context context, WebView view, String url) {
        boolean result = false;

        // Share forms are checked before the launch form, and each later share handler is skipped
        // once an earlier one matched.
        if (handleGroupedShareLink(context, url) || handlePrefixedShareLink(context, url) ||
                handleSingleShareLink(context, url) || handleSecondaryShareLink(context, url)) {
            result = true;
        } else if (handleLaunchLink(context, url)) {
            result = true;
        }

        if (result && view != null) {
            // Stops the page load the WebView may have begun for a handled URL.
            view.stopLoading();
        }

        return result;
    }
}
