/*
 * Checks Android runtime permissions whose names come from StringDecoder, and asks
 * PermissionPrompt to show a request only when a check fails. The static hasPermission is the
 * common check; each request method decodes a name, calls it, and returns true exactly when it
 * showed a prompt, passing its own request code (0, 1 or 3). The instance methods are synchronized
 * on the helper, so checks and prompts made through one instance never interleave.
 */
package app.permission.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

import androidx.core.content.PermissionChecker;

import ad.flow.PermissionPrompt;

import runtime.permissions.core.PermissionManager;
import runtime.permissions.core.PermissionStatus;
import app.cache.store.StringDecoder;

public class PermissionHelper {
    static {
        StringDecoder.decode("");
    }

    public static boolean hasPermission(Context context, String permission) {
        // Apps targeting below API 23 check through PermissionChecker with the caller's pid and
        // uid; newer targets use PermissionManager.
        if (context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) {
            return PermissionChecker.checkPermission(context, permission,
                    Binder.getCallingPid(), Binder.getCallingUid(),
                    context.getPackageName())
                    == PermissionChecker.PERMISSION_GRANTED;
        }
        return PermissionManager.getInstance(context).checkPermission(permission) == PermissionStatus.GRANTED;
    }

    public synchronized boolean requestPermission(Activity activity, String function, boolean force) {
        String permission = StringDecoder.decode("");
        // A granted permission returns false and shows nothing.
        if (hasPermission(activity, permission)) {
            return false;
        }
        PermissionPrompt.showPermissionRequest(activity, 0, function, force);
        return true;
    }


    /**
     * Unlike lacksPermission, this skips the target-SDK branch and always asks PermissionManager.
     */
    public synchronized boolean isDenied(Context context) {
        String permission = StringDecoder.decode("");
        PermissionStatus status = 
                PermissionManager.getInstance(context)
                        .checkPermission(
                                permission);
        // Any status other than GRANTED counts as denied.
        if (PermissionStatus.GRANTED == status) {
            return false;
        }
        return true;
    }


    public String getPermissionName() {
        return StringDecoder.decode("");
    }

    public synchronized boolean lacksPermission(Context context) {
        String permission = StringDecoder.decode("");
        if (hasPermission(context, permission)) {
            return false;
        }
        return true;
    }

    public synchronized boolean requestPermissionsIfNeeded(Activity activity, String function, boolean force) {
        String permission = StringDecoder.decode("");
        String permissionType = StringDecoder.decode("");
        // Both decoded names must be granted; if either is missing, the prompt with code 1 is
        // shown.
        if (hasPermission(activity, permission)
                && hasPermission(activity, permissionType)) {
            return false;
        }
        PermissionPrompt.showPermissionRequest(activity, 1, function, force);

        return true;
    }

    /**
     * Same as {@link #requestPermissionsIfNeeded(Activity, String, boolean)} with the flag set.
     */
    public synchronized boolean requestPermissionPrompt(Activity activity, String function) {
        return requestPermissionsIfNeeded(activity, function, true);
    }

    /**
     * Works like requestPermission, but with request code 3.
     */
    public synchronized boolean requestPermissionWithFlag(Activity activity, String function, boolean force) {
        String permission = StringDecoder.decode("");
        if (hasPermission(activity, permission)) {
            return false;
        }
        PermissionPrompt.showPermissionRequest(activity, 3, function, force);

        return true;
    }

}
