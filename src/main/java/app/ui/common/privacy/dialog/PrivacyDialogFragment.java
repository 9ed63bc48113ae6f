/*
 * Shows a full-screen, transparent prompt that the user can't cancel, with three controls that
 * each log a click, run a caller-supplied callback and then dismiss the dialog. Callers set the
 * continue and cancel callbacks and an optional description binder, then call showIn or show,
 * which logs a dialog-shown event first. onCreateView styles the dialog window and inflates the
 * layout. onViewCreated runs the binder and wires the controls to the static click handlers, which
 * all end in clearCallbacks.
 */
package app.ui.common.privacy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.apicture.llmmqbz.R;

import common.base.context.AppContextHolder;

import app.ui.common.privacy.layer.PrivacyDialogEvents;
import app.cache.store.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PrivacyDialogFragment extends DialogFragment {
    /**
     * Run by both the cancel text and the close frame, and read at click time, so it can be set
     * any time before the tap; if it is null, the tap only logs and dismisses.
     */
    public Function0<Unit> cancelCallback;
    public Function0<Unit> continueCallback;
    /**
     * Read only once, in onViewCreated, so it must be set before the view is created or it never
     * runs.
     */
    public Function2<? super Context, ? super TextView, Unit> descriptionBinder;

    public final Function0<Unit> getContinueCallback() {
        return this.continueCallback;
    }

    public final void setContinueCallback(Function0<Unit> callback) {
        this.continueCallback = callback;
    }

    public final void setDescriptionBinder(Function2<? super Context, ? super TextView, Unit> binder) {
        this.descriptionBinder = binder;
    }

    public final Function0<Unit> getCancelCallback() {
        return this.cancelCallback;
    }

    public final void setCancelCallback(Function0<Unit> callback) {
        this.cancelCallback = callback;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists when the view is being created, so its window can be styled
        // here; a null dialog skips all styling, and the layout is still inflated.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // This is requested before the inflated view becomes the dialog's content, because
            // window features must be requested before any content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                // Full-screen, borderless and transparent window
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                window.setDimAmount(0.0f);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Back presses and outside taps can't close the dialog, which leaves the controls
            // wired in onViewCreated as the user's way to close it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        return inflater.inflate(R.layout.game_play_change_face_privacy_layout, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every lookup goes through getView and tolerates a null root or a missing id, so a layout
        // that lacks one of these views just skips that step.
        View layoutRoot = getView();
        ConstraintLayout privacyLayout = (ConstraintLayout) (layoutRoot == null ? null
                : layoutRoot.findViewById(R.id.privacy_layout));
        if (privacyLayout != null) {
            privacyLayout.setVisibility(View.VISIBLE);
        }
        if (this.descriptionBinder != null) {
            // The binder gets the app-wide context from AppContextHolder rather than this
            // fragment's own context, and the TextView it receives is null if the layout has no
            // tv_desc.
            Context context = AppContextHolder.getContext();

            View descRoot = getView();

            View tvDesc = descRoot == null ? null : descRoot.findViewById(R.id.tv_desc);
            this.descriptionBinder.invoke(context, (TextView) tvDesc);
        }

        View continueRoot = getView();

        TextView tvContinue = (TextView) (continueRoot == null ? null
                : continueRoot.findViewById(R.id.tv_continue));
        if (tvContinue != null) {
            tvContinue.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View clickedView) {
                    PrivacyDialogFragment.onContinueClick(PrivacyDialogFragment.this, clickedView);
                }
            });
        }

        View cancelRoot = getView();

        TextView tvCancel = (TextView) (cancelRoot == null ? null
                : cancelRoot.findViewById(R.id.tv_cancel));
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View clickedView) {
                    PrivacyDialogFragment.onCancelClick(PrivacyDialogFragment.this, clickedView);
                }
            });
        }

        View closeRoot = getView();

        FrameLayout flClose = (FrameLayout) (closeRoot == null ? null
                : closeRoot.findViewById(R.id.fl_close));
        if (flClose != null) {
            flClose.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View clickedView) {
                    PrivacyDialogFragment.onCloseClick(PrivacyDialogFragment.this, clickedView);
                }
            });
        }
    }

    /**
     * Logs the click, then runs the continue callback while the dialog is still showing, then
     * dismisses through clearCallbacks; a missing callback still leads to the dismiss.
     */
    public static final void onContinueClick(PrivacyDialogFragment fragment, View view) {
        // The mask marks every parameter after the first two as defaulted
        PrivacyDialogEvents.trackClick$default(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
        Function0<Unit> callback = fragment.getContinueCallback();
        if (callback != null) {
            callback.invoke();
        }
        fragment.clearCallbacks();
    }

    public static final void onCancelClick(PrivacyDialogFragment fragment, View view) {
        PrivacyDialogEvents.trackClick$default(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
        Function0<Unit> callback = fragment.getCancelCallback();
        if (callback != null) {
            callback.invoke();
        }
        fragment.clearCallbacks();
    }

    /**
     * The close frame has no callback of its own and behaves exactly like cancel, running
     * cancelCallback.
     */
    public static final void onCloseClick(PrivacyDialogFragment fragment, View view) {
        PrivacyDialogEvents.trackClick$default(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
        Function0<Unit> callback = fragment.getCancelCallback();
        if (callback != null) {
            callback.invoke();
        }
        fragment.clearCallbacks();
    }

    /**
     * Nulls all three references so the fragment stops holding the caller's lambdas and no
     * callback can run a second time, then dismisses with state loss allowed so the call doesn't
     * throw if the host's state is already saved.
     */
    public final void clearCallbacks() {
        this.cancelCallback = null;
        this.continueCallback = null;
        this.descriptionBinder = null;
        dismissAllowingStateLoss();
    }

    @Override // androidx.fragment.app.DialogFragment
    public void show(FragmentManager fragmentManager, String tag) {
        // The shown event is logged before the show transaction, so it is recorded even when
        // showing fails; any exception from either step is printed and swallowed, so the caller is
        // not told that nothing appeared.
        try {
            PrivacyDialogEvents.trackDialogShown$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
            super.show(fragmentManager, tag);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void showIn(FragmentActivity activity) {
        // Shows through the activity's support fragment manager under a fixed tag, with the same
        // logging and error swallowing as show.
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        String tag = StringDecoder.decode("");
        show(supportFragmentManager, tag);
    }
}
