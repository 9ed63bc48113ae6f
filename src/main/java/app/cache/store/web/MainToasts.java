package app.cache.store.web;

import android.content.Context;

/** Toasts of the main screen: the app's one toast helper. */
public class MainToasts extends app.cache.store.utils.Toasts {
    public static void showToast(Context context, int resId) {
        showToastRes(context, resId);
    }
}
