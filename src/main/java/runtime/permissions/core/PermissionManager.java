/*
 * Answers whether the app holds a runtime permission by mapping PermissionChecker's result to
 * GRANTED or DENIED. getInstance builds a new manager on the application context on every call.
 */
package runtime.permissions.core;

import android.content.Context;

import androidx.core.content.PermissionChecker;

// Checks the app's runtime permissions.
public class PermissionManager {
    private final Context context;

    private PermissionManager(Context context) {
        this.context = context;
    }

    public static PermissionManager getInstance(Context context) {
        return new PermissionManager(context.getApplicationContext());
    }

    public PermissionStatus checkPermission(String permission) {
        // Any result other than PERMISSION_GRANTED, including a denial by app op, becomes DENIED.
        return PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED
                ? PermissionStatus.GRANTED : PermissionStatus.DENIED;
    }
}
