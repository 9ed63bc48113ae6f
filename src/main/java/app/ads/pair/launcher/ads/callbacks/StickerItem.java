/*
 * Runs a purchase or a restore for one product title through the payment plugin. Each call first
 * shows a new loading dialog. A failed purchase goes to RestoreResultCallback with the plugin's
 * message and the feature name. A failed restore goes to a PurchaseResultCallback built before the
 * request. Successful results are not handled here.
 */
package app.ads.pair.launcher.ads.callbacks;

import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;

import app.ads.pair.launcher.ads.dialog.LoadingDialog;
import app.cache.pair.launcher.view.BaseDialog;

// A purchase flow for one product (its title): the loading dialog shows while the payment plugin works;
// a failure is reported and told to the caller's callback.
public final class StickerItem {
    private final Context context;
    private final String title;
    /**
     * Replaced on each purchase or restore by showDialog, so getDialog returns the latest one, or
     * null before any call.
     */
    private BaseDialog dialog;

    public StickerItem(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public BaseDialog getDialog() {
        return dialog;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The dialog shows before the plugin call, so it is already visible when the result arrives.
     */
    public void purchase(String featureName, IAPCommonApi.IAPCallback callback) {
        showDialog();
        IAPCommonApi.purchase(title, result -> {
            if (!result.isSuccess()) {
                new RestoreResultCallback(this, result.getMessage(), callback).invoke(featureName);
            }
        });
    }

    public void restore(IAPCommonApi.IAPCallback callback) {
        showDialog();
        // The failure listener is built before the restore starts and holds this item, the context
        // and the caller's callback.
        PurchaseResultCallback listener = new PurchaseResultCallback(callback, context, this);
        IAPCommonApi.restore(result -> {
            if (!result.isSuccess()) {
                listener.onRestoreFailed();
            }
        });
    }

    private void showDialog() {
        dialog = new LoadingDialog(context);
        dialog.show();
    }
}
