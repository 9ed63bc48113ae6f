/*
 * A one-argument function object that handles a failure for a sticker item. It sends an analytics
 * event carrying the item title, the captured message and the name it receives. It then passes a
 * failed result to the optional callback and dismisses the item's loading dialog.
 */
package app.ads.pair.launcher.ads.callbacks;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import app.ads.pair.launcher.ads.dialog.LoadingDialog;
import app.cache.pair.launcher.view.BaseDialog;
import app.cache.store.StringDecoder;
import app.cache.pair.store.event.EventReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RestoreResultCallback extends Lambda implements Function1 {
    public final StickerItem val$stickerItem;
    public final String val$message;
    public final IAPCommonApi.IAPCallback val$callback;
    @Override
    public Object invoke(Object object) {
        decode((String)object);
        return Unit.INSTANCE;
    }

    public final void decode(String featureName) {
        String featureTag = val$stickerItem.getTitle();
        // The event's fields are two decoded constants, the sticker title, the captured message
        // and the name passed to invoke.
        EventReporter.send(StringDecoder.decode(""), featureTag, StringDecoder.decode(""), val$message, featureName);
        IAPCommonApi.IAPCallback callback = val$callback;
        if (callback != null) {
            callback.onResult(IAPResult.fail(StringDecoder.decode("")));
        }
        BaseDialog dialog = val$stickerItem.getDialog();
        LoadingDialog localToastHelper = dialog instanceof LoadingDialog ? (LoadingDialog) dialog : null;
        if (localToastHelper != null) {
            localToastHelper.dismiss();
        }
    }

    public RestoreResultCallback(StickerItem stickerItem, String val$message, IAPCommonApi.IAPCallback callback) {
        // The arity passed to Lambda is one, matching the single parameter of Function1.
        super(1);
        this.val$stickerItem = stickerItem;
        this.val$message = val$message;
        this.val$callback = callback;
    }
}
