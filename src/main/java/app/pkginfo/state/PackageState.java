/*
 * Mutable holder that PackageStateUtils fills field by field; unset fields keep the Java defaults
 * of false, 0 and null, which is all a package that is not installed gets besides packageName and
 * installed.
 */
package app.pkginfo.state;

// What PackageManager tells of an app package.
public class PackageState {
    public String packageName;
    public String appName;
    public String versionName;
    public long versionCode;
    public boolean installed;
    public boolean enabled;
    public boolean systemApp;
    public boolean hidden;
    public boolean suspended;
    public boolean stopped;
    public boolean debuggable;
    public int uid;
    public int targetSdk;
    public int minSdk;
    public long firstInstallTime;
    public long lastUpdateTime;
    public String sourceDir;
    public String dataDir;
    public String installerPackage;
    public String signature;
}
