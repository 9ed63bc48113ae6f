/*
 * Builds a WebView that, during construction, runs version-gated reflective calls to hidden
 * platform methods, applies settings through WebSettingsHelper, then runs an accessibility step.
 * Each reflective call swallows its exceptions, so a missing hidden method does not fail
 * construction.
 */
package app.web.core.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;

import java.lang.reflect.Method;

import app.web.core.util.WebSettingsHelper;

import app.cache.store.StringDecoder;

public class BaseWebView extends WebView {
    public BaseWebView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        init();
    }

    @Override
    public boolean isPrivateBrowsingEnabled() {
        // On API 15, a null settings object makes this return false instead of delegating to the
        // superclass.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 && getSettings() == null) {
            return false;
        }
        return super.isPrivateBrowsingEnabled();
    }

    // On API 17, reflectively invokes a hidden AccessibilityManager method with 0 while accessibility is enabled
    public final void applyAccessibilityWorkaround() {
        int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel == Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Context context = getContext();

            if (context != null) {
                try {

                    // The service and method names come from StringDecoder, and the cast and calls
                    // below all sit inside the catch.
                    AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(StringDecoder.decode(""));

                    // Nothing is invoked while accessibility is off.
                    if (!accessibilityManager.isEnabled()) {
                        return;
                    }

                    Method getInstance = accessibilityManager.getClass().getDeclaredMethod(StringDecoder.decode(""), int.class);
                    getInstance.setAccessible(true);
                    getInstance.invoke(accessibilityManager, 0);
                } catch (Exception ignore) {

                }
            }
        }
    }

    // Invokes a WebView method taking one String argument by reflection
    public final void invokeHiddenMethod(final String name, final String value) {
        try {
            // getDeclaredMethod throws rather than returning null when nothing matches, so lookup
            // failures land in the catch.
            Method method = WebView.class.getDeclaredMethod(name, String.class);
            if (method != null) {
                method.setAccessible(true);
                method.invoke(this, value);
            }
        } catch (Exception ignore) {

        }
    }

    public final boolean invokeLegacyWorkaround() {
        try {
            // Applies only to API 11 through 16. True means the call was attempted, not that it
            // succeeded, because invokeHiddenMethod swallows its own errors.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                invokeHiddenMethod(StringDecoder.decode(""), StringDecoder.decode(""));
                return true;
            }
        } catch (Exception ignore) {

        }

        return false;
    }

    public final void init() {
        // Throwable is caught around configure so that even an error there does not skip the
        // accessibility step.
        invokeLegacyWorkaround();

        try {
            WebSettingsHelper.configure(getSettings());
        } catch (Throwable ignore) {

        }

        applyAccessibilityWorkaround();
    }
}
