package cn.jiguang.config;

import java.util.HashSet;
import java.util.Set;

// Stand-in for the JPush (JCore) SDK's data-collection switches: each is off unless a test's own call sets it.
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private final Set<Integer> enabled = new HashSet<>();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(int key) {
        return enabled.contains(key);
    }

    public void setEnabled(int key, boolean on) {
        if (on) {
            enabled.add(key);
        } else {
            enabled.remove(key);
        }
    }
}
