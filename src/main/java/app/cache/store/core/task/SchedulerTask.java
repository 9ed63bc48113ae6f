package app.cache.store.core.task;

import app.cache.store.core.notification.scheduler.NotificationScheduler;

// The scheduler task's run times are kept by the notification scheduler.
public class SchedulerTask {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public NotificationScheduler getInstance() {
            return NotificationScheduler.getInstance();
        }
    }
}
