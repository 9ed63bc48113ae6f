/*
 * Builds an AppInfo for one package by combining a PackageState's fields with the system
 * PackageInfo, saves it to the shared AppCache, and returns both as a pair. The state lookup runs
 * first, outside the try, so exceptions it throws are not caught here; any exception after it
 * gives null.
 */
package app.pkginfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Pair;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import app.pkginfo.cache.AppCache;
import app.pkginfo.state.PackageStateUtils;
import app.pkginfo.state.PackageState;

@SuppressLint("LongLogTag")
public class PackageLoader {

    /**
     * Returns null when the package manager cannot find the package or building or saving fails,
     * so callers must check the result.
     */
    @CheckResult
    @Nullable
    public static Pair<AppInfo, PackageState> loadPackageInfo(Context context, String pkgName) {
        PackageState packageState = PackageStateUtils.getPackageState(context, pkgName);

        // Any failure while reading or caching the package yields no result
        try {
            // Flags 0 request basic package data only; an unknown name throws
            // NameNotFoundException, caught below.
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(pkgName, 0);

            String basePackageName = PackageStateUtils.getBasePackageName(packageState);
            AppInfo appInfo = new AppInfo(basePackageName, pkgName,
                    packageState.appName,
                    packageState.versionName,
                    packageState.versionCode,
                    packageState.installed,
                    packageState.enabled,
                    packageState.systemApp,
                    packageState.hidden,
                    packageState.suspended,
                    packageState.stopped,
                    packageState.debuggable,
                    packageState.uid,
                    packageState.targetSdk,
                    packageState.minSdk,
                    packageState.firstInstallTime,
                    packageState.lastUpdateTime,
                    packageState.sourceDir,
                    packageState.dataDir,
                    packageState.installerPackage,
                    packageState.signature,
                    pkgInfo
            );
            // Saving comes before returning, so a failed save also yields null.
            AppCache.getInstance().save(context, appInfo);
            return new Pair<>(appInfo, packageState);
        } catch (Exception e) {
            return null;
        }
    }

}
