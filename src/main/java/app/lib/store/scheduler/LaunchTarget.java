package app.lib.store.scheduler;

import ad.flow.TabsActivity;

// The Activity that notifications open: the launcher.
public class LaunchTarget {
    public static final LaunchTarget mainHandler = new LaunchTarget();

    public Class<?> getTargetClass() {
        return TabsActivity.class;
    }
}
