package app.task.async.lock;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import common.base.context.AppContextHolder;

// A config section of the app's settings store: load() reads what is stored, sync() makes that the current values.
public class ConfigSection {
    public final String section;
    public volatile Map<String, ?> values = Collections.emptyMap();
    private Map<String, ?> loaded = Collections.emptyMap();

    public ConfigSection(String section) {
        this.section = section;
    }

    public void load() {
        loaded = new HashMap<>(AppContextHolder.context.getSharedPreferences(section, 0).getAll());
    }

    public void sync() {
        values = loaded;
    }
}
