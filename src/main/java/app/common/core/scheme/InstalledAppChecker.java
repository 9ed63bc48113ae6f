package app.common.core.scheme;

import android.content.Context;
import android.content.pm.PackageManager;

// Tells whether an app is installed on this device.
public class InstalledAppChecker {
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
