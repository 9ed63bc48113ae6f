/*
 * Notifications can be posted only if they are enabled for the app and, from API 33 on, where
 * POST_NOTIFICATIONS is a runtime permission, that permission is also granted.
 */
package app.cache.store.core.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

// Whether the app may post notifications.
public class NotificationPermission {
    public static boolean isGranted(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
                && (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);
    }
}
