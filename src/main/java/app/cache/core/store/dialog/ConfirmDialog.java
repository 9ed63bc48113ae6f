package app.cache.core.store.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.apicture.llmmqbz.R;

// A confirm dialog (title, message, confirm and cancel) that tells its listener which button was chosen;
// going back counts as cancel.
public class ConfirmDialog extends AlertDialog {
    public ConfirmDialog(Context context, String title, String message, AlertDialogFragment.Callback listener) {
        super(context);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, context.getString(R.string.dw), (d, which) -> listener.onConfirm(which));
        setButton(BUTTON_NEGATIVE, context.getString(R.string.ol), (d, which) -> listener.onCancel(which));
        setOnCancelListener(d -> listener.onCancel(BUTTON_NEGATIVE));
    }
}
