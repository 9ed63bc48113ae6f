/*
 * Process-wide map of AppInfo by package name, shared through one instance; ConcurrentHashMap lets
 * threads save and read without extra locking.
 */
package app.pkginfo.cache;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.pkginfo.AppInfo;

// The loaded package infos, by package name.
public class AppCache {
    private static final AppCache INSTANCE = new AppCache();
    private final Map<String, AppInfo> infos = new ConcurrentHashMap<>();

    public static AppCache getInstance() {
        return INSTANCE;
    }

    public void save(Context context, AppInfo info) {
        // A later save for the same package replaces the earlier one; ConcurrentHashMap rejects a
        // null package name.
        infos.put(info.packageName, info);
    }

    public AppInfo get(String packageName) {
        return infos.get(packageName);
    }
}
