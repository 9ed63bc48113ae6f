package app.cache.store.common;

import android.content.Context;
import android.widget.Toast;

/** Toasts of the crop editor. */
public class ToastHelper {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
