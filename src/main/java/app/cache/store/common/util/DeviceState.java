package app.cache.store.common.util;

import core.prefs.flags.FlagStore;

// Stored user and device states that gate the in-app alerts; each is off unless stored on.
public class DeviceState {
    public static boolean isEnabled() {
        return FlagStore.getInt("state_enabled", 0) == 1;
    }

    public static boolean isAvailable() {
        return FlagStore.getInt("state_available", 0) == 1;
    }

    public static boolean isLogged() {
        return FlagStore.getInt("state_logged", 0) == 1;
    }
}
