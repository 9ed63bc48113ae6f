/*
 * Settings screen with a toggle backed by SwitchConfig and a log-off row. onCreate runs initViews
 * first and then refreshSwitchState, and that order matters because refreshSwitchState uses the
 * fields initViews fills in. Switching the toggle on opens a ConfirmDialog, and switching it off
 * opens a confirm/cancel dialog; each passes its result to a privacy listener built with this
 * activity. Log-off is only offered to a logged-in user: after confirmation it clears
 * UserDataStore and opens a web page.
 */
package ad.flow;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.apicture.llmmqbz.R;
import com.photo.edit.free.CameraApp;

import app.cache.core.store.dialog.AlertDialogFragment;
import app.cache.core.store.dialog.ConfirmDialog;
import app.cache.core.store.listener.PrivacyCancelListener;
import app.cache.core.store.listener.PrivacyConfirmListener;
import app.cache.core.store.util.ShareHelper;
import app.cache.core.ui.BaseActivity;
import app.cache.core.web.WebActivity;
import app.track.core.ui.SwitchConfig;
import data.list.core.binding.UserDataStore;

public class SwitchSettingsActivity extends BaseActivity {

    public SettingItem itemAccount, itemAbout, itemLogout, switchButton;

    private void startActivity(Class<?> target) {
        Intent intent = new Intent(this, target);
        startActivity(intent);
    }

    /**
     * Static entry point for re-syncing the toggle of a given instance; it just calls that
     * instance's refreshSwitchState.
     */
    public static void refreshSwitchState(SwitchSettingsActivity settingsActivity) {
        settingsActivity.refreshSwitchState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        refreshSwitchState();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bb;
    }

    /**
     * 显示确认弹窗，标题与文案由调用方传入。
     */
    public void showPrivacyDialog(String title, String message,
                                  AlertDialogFragment.Callback callback) {
        String cancelText = CameraApp.getGlobalContext().getResources().getString(R.string.ol);
        String confirmText = CameraApp.getGlobalContext().getResources().getString(R.string.dw);
        AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(
                CameraApp.getGlobalContext(),
                title,
                message,
                -1,
                confirmText,
                cancelText,
                true,
                true
        );
        dialogFragment.setListener(callback);
        // The message string is also used as the fragment tag, so two dialogs with the same
        // message share a tag.
        dialogFragment.show(getSupportFragmentManager(), message);
    }

    public void onLogoutClicked() {
        // For a logged-out user no dialog appears and the tap does nothing.
        if (ShareHelper.isLogin()) {
            showPrivacyDialog(
                    getResources().getString(R.string.op),
                    getResources().getString(R.string.au9),
                    new AlertDialogFragment.Callback() {
                        @Override
                        public void onConfirm(int state) {
                            UserDataStore.getInstance().clear();
                            WebActivity.launch(SwitchSettingsActivity.this,
                                    getResources().getString(R.string.acs));
                        }

                        @Override
                        public void onCancel(int state) {
                            // no-op
                        }
                    }
            );
        }
    }

    public final void initViews() {
        itemAccount = findViewById(R.id.afz);
        itemAbout = findViewById(R.id.afs);
        switchButton = findViewById(R.id.afr);
        itemLogout = findViewById(R.id.afy);

        SettingItem itemLogoff = findViewById(R.id.afh);
        itemLogoff.setLeftTextColor(Color.BLACK);
        itemLogoff.setOnClickListener(v -> onLogoutClicked());
    }

    public final void refreshSwitchState() {
        // The listener is detached before setChecked so that loading the stored state does not
        // fire the handler and open a dialog. It is attached again afterwards, so only changes the
        // user makes reach it.
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setChecked(SwitchConfig.isEnabled());
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                ConfirmDialog confirmDialog = new ConfirmDialog(
                        this,
                        getResources().getString(R.string.aab),
                        "",
                        new PrivacyConfirmListener(this)
                );
                confirmDialog.show();
            } else {
                showPrivacyDialog(getResources().getString(R.string.oq),
                        getResources().getString(R.string.ag9),
                        new PrivacyCancelListener(this));
            }
        });

        // The account, about and logout rows are always hidden. The toggle is hidden only when
        // SwitchConfig reports it should not be visible. The log-off row set up in initViews is
        // not touched here.
        itemAccount.setVisibility(View.GONE);
        itemAbout.setVisibility(View.GONE);
        if (!SwitchConfig.isSwitchVisible()) {
            switchButton.setVisibility(View.GONE);
        }
        itemLogout.setVisibility(View.GONE);
    }
}
