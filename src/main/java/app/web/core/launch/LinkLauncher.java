package app.web.core.launch;

import android.content.Context;
import android.content.Intent;

// Launches the app of the given package; false when it has no launcher screen.
public class LinkLauncher {
    public static boolean open(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
