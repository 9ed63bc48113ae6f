package app.lib.store.scheduler;

import ad.flow.TabsActivity;

// The Activity that notifications open: the launcher.
public class LaunchTarget {
    public static final LaunchTarget INSTANCE = new LaunchTarget();

    public Class<?> getTargetClass() {
        return TabsActivity.class;
    }
}
