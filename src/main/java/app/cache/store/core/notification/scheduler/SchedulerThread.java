/*
 * Hands out one shared handler thread, created and started on first use and replaced by a newly
 * started one once the old thread has stopped running.
 */
package app.cache.store.core.notification.scheduler;

import android.os.HandlerThread;

// The notification scheduler's thread, started on first use.
public class SchedulerThread extends HandlerThread {
    private static SchedulerThread instance;

    public SchedulerThread() {
        super("notification-scheduler");
    }

    public static synchronized SchedulerThread getInstance() {
        if (instance == null || !instance.isAlive()) {
            instance = new SchedulerThread();
            instance.start();
        }
        return instance;
    }
}
