/*
 * Keeps the last notification time in the scheduler's preferences file under its own key, reached
 * through the single instance that Companion returns.
 */
package app.cache.store.core.notification.scheduler;

import android.content.Context;

import com.photo.edit.free.CameraApp;

// When the app last posted a notification (millis, -1 before the first).
public class NotificationHistory {
    public static final Companion Companion = new Companion();
    private static final NotificationHistory INSTANCE = new NotificationHistory();
    private static final String KEY = "history_last_time";

    public static final class Companion {
        public NotificationHistory getInstance() {
            return INSTANCE;
        }
    }

    public long getLastTime() {
        return CameraApp.getGlobalContext().getSharedPreferences(NotificationScheduler.PREFS_NAME, Context.MODE_PRIVATE).getLong(KEY, -1L);
    }

    public void setLastTime(long time) {
        // apply() updates the in-memory value at once and writes the file in the background, so a
        // read in the same process sees the new time straight away.
        CameraApp.getGlobalContext().getSharedPreferences(NotificationScheduler.PREFS_NAME, Context.MODE_PRIVATE).edit().putLong(KEY, time).apply();
    }
}
