package app.cache.store.common.util;

import core.prefs.flags.MessageHandler;

// Stored user and device states that gate the in-app alerts; each is off unless stored on.
public class DeviceState {
    public static boolean isEnabled() {
        return MessageHandler.getInt("state_enabled", 0) == 1;
    }

    public static boolean isAvailable() {
        return MessageHandler.getInt("state_available", 0) == 1;
    }

    public static boolean isLogged() {
        return MessageHandler.getInt("state_logged", 0) == 1;
    }
}
