package app.cache.core.store.listener;

import ad.flow.SwitchSettingsActivity;

// Turning the privacy switch off: a confirmed choice is stored; either way the switch shows the stored state again.
public class PrivacyCancelListener extends PrivacyConfirmListener {
    public PrivacyCancelListener(SwitchSettingsActivity activity) {
        super(activity, false);
    }
}
