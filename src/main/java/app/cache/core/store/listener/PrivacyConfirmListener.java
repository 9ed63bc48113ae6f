package app.cache.core.store.listener;

import ad.flow.SwitchSettingsActivity;
import app.cache.core.store.dialog.AlertDialogFragment;
import app.track.core.ui.SwitchConfig;

// Turning the privacy switch on: a confirmed choice is stored; either way the switch shows the stored state again.
public class PrivacyConfirmListener implements AlertDialogFragment.Callback {
    private final SwitchSettingsActivity activity;
    private final boolean choice;

    public PrivacyConfirmListener(SwitchSettingsActivity activity) {
        this(activity, true);
    }

    protected PrivacyConfirmListener(SwitchSettingsActivity activity, boolean choice) {
        this.activity = activity;
        this.choice = choice;
    }

    @Override
    public void onConfirm(int state) {
        SwitchConfig.setEnabled(choice);
        SwitchSettingsActivity.refreshSwitchState(activity);
    }

    @Override
    public void onCancel(int state) {
        SwitchSettingsActivity.refreshSwitchState(activity);
    }
}
