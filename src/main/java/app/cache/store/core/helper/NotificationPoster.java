/*
 * Posts one notification per call on the notify channel, creating the channel first on API 26 and
 * above, then records the post time in NotificationHistory.
 */
package app.cache.store.core.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.apicture.llmmqbz.R;
import com.photo.edit.free.CameraApp;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.cache.store.core.notification.scheduler.NotificationHistory;
import app.lib.store.common.builder.NotificationItem;

// Builds a notification on the app's channel, each labelled item an action that opens it too, and posts it.
public class NotificationPoster {
    public static final String CHANNEL_ID = "notify";
    /**
     * Ids start at 1 and count up, so posts in one process don't replace one another, but the
     * count starts again after a restart.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    public static void post(String title, String message, List<NotificationItem> items, PendingIntent contentIntent) {
        final Context context = CameraApp.getGlobalContext();
        // Creating a channel that already exists is allowed, so this runs on every post.
        if (Build.VERSION.SDK_INT >= 26) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, context.getString(R.string.notify_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // Items without a label add no action, and every labelled item opens the same
        // contentIntent.
        for (NotificationItem item : items) {
            if (item.label != null) {
                builder.addAction(0, item.label, contentIntent);
            }
        }
        NotificationManagerCompat.from(context).notify(NEXT_ID.incrementAndGet(), builder.build());
        // The time is stored in milliseconds, after notify has run.
        NotificationHistory.Companion.getInstance().setLastTime(System.currentTimeMillis());
    }
}
