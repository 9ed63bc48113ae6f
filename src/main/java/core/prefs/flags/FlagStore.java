package core.prefs.flags;

import remote.settings.config.ConfigStore;

// The app's flag settings: stored values of the "flags" config section, or the given default when none or unreadable.
public class FlagStore {
    public static final String SECTION = "flags";

    public static String getString(String key, String defValue) {
        return ConfigStore.getString(SECTION, key, defValue);
    }

    public static int getInt(String key, int defValue) {
        try {
            return Integer.parseInt(getString(key, null));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static long getLong(String key, long defValue) {
        try {
            return Long.parseLong(getString(key, null));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
