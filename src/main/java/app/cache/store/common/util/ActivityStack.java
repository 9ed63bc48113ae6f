package app.cache.store.common.util;

import android.app.ActivityManager;
import android.content.Context;

// Whether one of the app's tasks shows an Activity of the given class on top.
public class ActivityStack {
    public static boolean findByClass(Class<?> cls, Context context) {
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            final ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info.topActivity != null && cls.getName().equals(info.topActivity.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
