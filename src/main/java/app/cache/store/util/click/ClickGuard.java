package app.cache.store.util.click;

import android.os.SystemClock;

import common.ui.core.common.ClickThrottle;

// Lets one click through per interval, across the screen's buttons.
public final class ClickGuard {
    private static long last = -ClickThrottle.DEFAULT_INTERVAL;

    public static boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - last < ClickThrottle.DEFAULT_INTERVAL) {
            return false;
        }
        last = now;
        return true;
    }
}
