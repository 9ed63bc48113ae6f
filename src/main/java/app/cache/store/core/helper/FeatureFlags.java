package app.cache.store.core.helper;

import core.prefs.flags.FlagStore;

// The scheduler's switch for in-app alerts, on unless stored off.
public class FeatureFlags {
    private static final FeatureFlags INSTANCE = new FeatureFlags();

    public static FeatureFlags getInstance() {
        return INSTANCE;
    }

    public boolean showMain() {
        return FlagStore.getInt("show_main", 1) == 1;
    }
}
