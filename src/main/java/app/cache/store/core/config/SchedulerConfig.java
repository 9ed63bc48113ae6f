package app.cache.store.core.config;

import android.content.Context;

import core.prefs.flags.FlagStore;

// The notification scheduler's config: whether its periodic check runs (off unless stored on), and the seconds between checks.
public class SchedulerConfig {
    private static final SchedulerConfig INSTANCE = new SchedulerConfig();

    public static SchedulerConfig getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isActive() {
        return FlagStore.getInt("notify_active", 0) == 1;
    }

    public long getInterval() {
        return FlagStore.getLong("notify_interval", 3600L);
    }
}
