package remote.settings.config;

import common.base.context.AppContextHolder;

// The app's remote-config store. There is no config server: a section is a preferences file ("config_" + section)
// of the values the app stored.
public class ConfigStore {
    public static String getString(String section, String key, String defValue) {
        return AppContextHolder.read("config_" + section, key, defValue);
    }
}
