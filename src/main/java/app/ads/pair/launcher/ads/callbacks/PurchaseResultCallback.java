/*
 * Turns purchase and restore failures into a failed IAP result for the optional callback and
 * closes the sticker item's loading dialog. onPurchaseFailed reports a decoded failure message.
 * onRestoreFailed builds a localized error, shows it as a toast and then reports that same text.
 * Both handlers end by dismissing the dialog.
 */
package app.ads.pair.launcher.ads.callbacks;

import android.content.Context;

import com.apicture.llmmqbz.R;
import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import app.ads.launcher.PurchaseListener;
import app.ads.pair.launcher.ads.dialog.LoadingDialog;
import app.cache.pair.launcher.view.BaseDialog;
import app.cache.store.StringDecoder;
import app.cache.pair.util.ToastUtils;

import common.base.context.AppContextHolder;

public final class PurchaseResultCallback implements PurchaseListener {

    /**
     * May be null; each handler checks it before reporting, so the dialog is still dismissed when
     * no caller is listening.
     */
    public final IAPCommonApi.IAPCallback callback;
    public final Context context;
    /**
     * Must be non-null, since both handlers read its dialog without a check.
     */
    public final StickerItem stickerItem;
    public PurchaseResultCallback(IAPCommonApi.IAPCallback callback, Context context, StickerItem stickerItem){
        this.callback = callback;
        this.context = context;
        this.stickerItem = stickerItem;
    }
    @Override
    public void onPurchaseFailed() {
        IAPCommonApi.IAPCallback callback_2 = callback;
        if (callback_2 != null) {
            callback_2.onResult(IAPResult.fail(StringDecoder.decode("")));
        }
        BaseDialog dialog = stickerItem.getDialog();
        // Only a LoadingDialog is dismissed; a null dialog or any other BaseDialog subtype stays
        // open.
        LoadingDialog localToastHelper = dialog instanceof LoadingDialog ? (LoadingDialog) dialog : null;
        if (localToastHelper != null) {
            localToastHelper.dismiss();
        }
    }

    @Override
    public void onRestoreFailed() {
        String localString = AppContextHolder.getContext().getString(R.string.ajw);
        // The second resource string is substituted into the format placeholder of the first, and
        // the result is used for both the toast and the failure result.
        String errMsg = String.format(localString, AppContextHolder.getContext().getString(R.string.aua));
        ToastUtils.show(AppContextHolder.getContext(), errMsg);
        IAPCommonApi.IAPCallback callback_2 = callback;
        if (callback_2 != null) {
            callback_2.onResult(IAPResult.fail(errMsg));
        }
        BaseDialog dialog = stickerItem.getDialog();
        LoadingDialog localToastHelper = dialog instanceof LoadingDialog ? (LoadingDialog) dialog : null;
        if (localToastHelper != null) {
            localToastHelper.dismiss();
        }
    }
}
