package app.cache.store.web;

import android.content.Context;
import android.widget.Toast;

/** Toasts of the main screen. */
public class BaseWebView {
    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
