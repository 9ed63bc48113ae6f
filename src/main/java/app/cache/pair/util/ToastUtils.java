package app.cache.pair.util;

import android.content.Context;

import app.cache.store.utils.Toasts;

// Short toasts: the app's one toast helper.
public final class ToastUtils {
    public static void show(Context context, String text) {
        Toasts.showToast(context, text);
    }
}
