package ad.flow;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import app.permission.helper.PermissionHelper;

// Asks the system for the permission that PermissionHelper names; the request type is the request code.
public class PermissionPrompt {
    public static void showPermissionRequest(Activity activity, int type, String function, boolean force) {
        ActivityCompat.requestPermissions(activity, new String[]{new PermissionHelper().getPermissionName()}, type);
    }
}
