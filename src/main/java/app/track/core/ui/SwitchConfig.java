package app.track.core.ui;

import android.content.Context;
import android.content.SharedPreferences;

import common.base.context.AppContextHolder;

// The privacy switch: its stored state (on until the user turns it off) and whether the settings screen shows it.
public class SwitchConfig {
    private static final String FILE = "switch_config";
    private static final String KEY = "enabled";

    public static boolean isEnabled() {
        return prefs().getBoolean(KEY, true);
    }

    public static void setEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY, enabled).apply();
    }

    public static boolean isSwitchVisible() {
        return true;
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
