package app.cache.store.util;

import app.task.async.lock.FeatureToggle;

// The result screen's feature flag: the app's stored feature toggle.
public final class FeatureFlags {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final boolean isEnabled() {
            return FeatureToggle.isEnabled();
        }
    }
}
