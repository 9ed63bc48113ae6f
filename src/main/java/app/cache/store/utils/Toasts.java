/*
 * Shows a short toast right away, from either a literal text or a string resource id, through
 * Toast.makeText.
 */
package app.cache.store.utils;

import android.content.Context;
import android.widget.Toast;

/** Toasts of the background editor. */
public class Toasts {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToastRes(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
