/*
 * Builds a PackageState from one PackageManager lookup: the fields come from the PackageInfo and
 * its ApplicationInfo, and the not-found exception is caught so callers always get a state back.
 */
package app.pkginfo.state;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.pm.PackageInfoCompat;

// Reads a package's state from PackageManager; a package that is not installed gives a state with installed false.
public class PackageStateUtils {
    public static PackageState getPackageState(Context context, String pkgName) {
        final PackageState state = new PackageState();
        state.packageName = pkgName;
        final PackageManager pm = context.getPackageManager();
        try {
            // GET_SIGNATURES is what fills info.signatures, which is read at the end.
            final PackageInfo info = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            final ApplicationInfo app = info.applicationInfo;
            state.installed = true;
            state.appName = String.valueOf(app.loadLabel(pm));
            state.versionName = info.versionName;
            state.versionCode = PackageInfoCompat.getLongVersionCode(info);
            state.enabled = app.enabled;
            // Each flag is one bit of ApplicationInfo.flags; a nonzero mask result means the bit
            // is set.
            state.systemApp = (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            // Here hidden means the package has no launch intent, so it has no launcher entry to
            // open.
            state.hidden = pm.getLaunchIntentForPackage(pkgName) == null;
            state.suspended = (app.flags & ApplicationInfo.FLAG_SUSPENDED) != 0;
            state.stopped = (app.flags & ApplicationInfo.FLAG_STOPPED) != 0;
            state.debuggable = (app.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            state.uid = app.uid;
            state.targetSdk = app.targetSdkVersion;
            // minSdkVersion exists only from API 24 onward; older devices report 0.
            state.minSdk = Build.VERSION.SDK_INT >= 24 ? app.minSdkVersion : 0;
            state.firstInstallTime = info.firstInstallTime;
            state.lastUpdateTime = info.lastUpdateTime;
            state.sourceDir = app.sourceDir;
            state.dataDir = app.dataDir;
            state.installerPackage = pm.getInstallerPackageName(pkgName);
            // Only the first signature is kept, in its character form; having none gives null.
            state.signature = info.signatures != null && info.signatures.length > 0 ? info.signatures[0].toCharsString() : null;
        } catch (PackageManager.NameNotFoundException e) {
            state.installed = false;
        }
        return state;
    }

    public static String getBasePackageName(PackageState state) {
        // Returns the package name unchanged.
        return state.packageName;
    }
}
