package app.abtest.config.config;

import app.task.async.lock.ValueSource;
import remote.settings.config.ConfigStore;

// The A/B layer the app is in, as stored: while enabled, its value overrides the config string.
public class AbTestLayer implements ValueSource {
    public static final String SECTION = "ab_layer";
    private final String value;
    private final boolean enabled;

    public AbTestLayer(String value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    public static AbTestLayer getCurrent() {
        return new AbTestLayer(ConfigStore.getString(SECTION, "value", null), Boolean.parseBoolean(ConfigStore.getString(SECTION, "enabled", null)));
    }

    @Override
    public String getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
