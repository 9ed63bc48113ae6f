/*
 * Immutable record of one package's details: every field is final and set once by the constructor,
 * so a changed package needs a new instance.
 */
package app.pkginfo;

import android.content.pm.PackageInfo;

// An installed app package as loaded by PackageLoader.
public class AppInfo {
    public final String basePackageName;
    public final String packageName;
    public final String appName;
    public final String versionName;
    public final long versionCode;
    /**
     * installed through debuggable are independent flags; nothing here enforces combinations, such
     * as a package that is not installed yet enabled.
     */
    public final boolean installed;
    public final boolean enabled;
    public final boolean systemApp;
    public final boolean hidden;
    public final boolean suspended;
    public final boolean stopped;
    public final boolean debuggable;
    public final int uid;
    public final int targetSdk;
    public final int minSdk;
    public final long firstInstallTime;
    public final long lastUpdateTime;
    public final String sourceDir;
    public final String dataDir;
    public final String installerPackage;
    public final String signature;
    /**
     * The PackageInfo is held by reference, not copied.
     */
    public final PackageInfo packageInfo;

    /**
     * The arguments follow the field order exactly; seven adjacent booleans and several ints and
     * longs share types, so swapped arguments still compile and must be checked by hand.
     */
    public AppInfo(String basePackageName, String packageName, String appName, String versionName, long versionCode,
                   boolean installed, boolean enabled, boolean systemApp, boolean hidden, boolean suspended,
                   boolean stopped, boolean debuggable, int uid, int targetSdk, int minSdk, long firstInstallTime,
                   long lastUpdateTime, String sourceDir, String dataDir, String installerPackage, String signature,
                   PackageInfo packageInfo) {
        this.basePackageName = basePackageName;
        this.packageName = packageName;
        this.appName = appName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.installed = installed;
        this.enabled = enabled;
        this.systemApp = systemApp;
        this.hidden = hidden;
        this.suspended = suspended;
        this.stopped = stopped;
        this.debuggable = debuggable;
        this.uid = uid;
        this.targetSdk = targetSdk;
        this.minSdk = minSdk;
        this.firstInstallTime = firstInstallTime;
        this.lastUpdateTime = lastUpdateTime;
        this.sourceDir = sourceDir;
        this.dataDir = dataDir;
        this.installerPackage = installerPackage;
        this.signature = signature;
        this.packageInfo = packageInfo;
    }
}
