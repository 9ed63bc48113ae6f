/*
 * Two-button alert built from arguments so it survives recreation. newInstance puts title,
 * message, button texts and the touch-outside flag into a Bundle and sets cancelable on the
 * fragment. onCreateDialog rebuilds an AlertDialog from that Bundle. Each button forwards its
 * DialogInterface value to the Callback. Back and touch-outside reach onCancel, which reports the
 * same value as the cancel button.
 */
package app.cache.core.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

// A two-button alert (title, message, confirm and cancel) that tells its Callback which button was chosen;
// going back counts as cancel.
public class AlertDialogFragment extends DialogFragment {
    /**
     * Both methods receive the DialogInterface button value: BUTTON_POSITIVE for confirm, and
     * BUTTON_NEGATIVE for cancel, back or touch-outside.
     */
    public interface Callback {
        void onConfirm(int state);

        void onCancel(int state);
    }

    /**
     * Held only in this field, not in the arguments, so a fragment that the system recreates has
     * none until setListener runs again. The buttons and onCancel call it directly, so it must be
     * set before the dialog can be used.
     */
    private Callback listener;

    /**
     * Texts go into the arguments so that onCreateDialog can rebuild the same dialog later.
     * cancelable is applied to the fragment itself.
     */
    public static AlertDialogFragment newInstance(Context context, String title, String message, int icon,
                                                  String confirmText, String cancelText, boolean cancelable,
                                                  boolean cancelOnTouchOutside) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("confirm", confirmText);
        args.putString("cancel", cancelText);
        args.putBoolean("outside", cancelOnTouchOutside);
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setArguments(args);
        fragment.setCancelable(cancelable);
        return fragment;
    }

    public void setListener(Callback callback) {
        listener = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        Dialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(args.getString("confirm"), (d, which) -> listener.onConfirm(which))
                .setNegativeButton(args.getString("cancel"), (d, which) -> listener.onCancel(which))
                .create();
        // A touch outside cancels only while the fragment is cancelable, and it then arrives in
        // onCancel.
        dialog.setCanceledOnTouchOutside(args.getBoolean("outside"));
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Reported as BUTTON_NEGATIVE, so the Callback cannot tell back or touch-outside from the
        // cancel button.
        listener.onCancel(DialogInterface.BUTTON_NEGATIVE);
    }
}
