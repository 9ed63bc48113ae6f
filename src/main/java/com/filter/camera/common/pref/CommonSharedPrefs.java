/*
 * Reads and writes string, long, int and boolean values in a private preferences file that each
 * call names. Every call looks the file up again through the context. Each setter writes with
 * apply, so the value is visible to readers at once and reaches disk in the background, with no
 * failure reported.
 */
package com.filter.camera.common.pref;

import android.content.Context;
import android.content.SharedPreferences;

// Values in the named preferences file.
public final class CommonSharedPrefs {
    /**
     * Private mode keeps the file to this app; the same name always gives the same file.
     */
    private static SharedPreferences prefs(String file, Context context) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(String file, Context context, String key, String def) {
        // Returns def when the key is absent; a key stored as another type makes the platform
        // throw ClassCastException, and each typed getter behaves the same way.
        return prefs(file, context).getString(key, def);
    }

    public static void putString(String file, Context context, String key, String value) {
        prefs(file, context).edit().putString(key, value).apply();
    }

    public static long getLong(String file, Context context, String key, long def) {
        return prefs(file, context).getLong(key, def);
    }

    public static void putLong(String file, Context context, String key, long value) {
        prefs(file, context).edit().putLong(key, value).apply();
    }

    public static int getInt(String file, Context context, String key, int def) {
        return prefs(file, context).getInt(key, def);
    }

    public static void putInt(String file, Context context, String key, int value) {
        prefs(file, context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String file, Context context, String key, boolean def) {
        return prefs(file, context).getBoolean(key, def);
    }

    public static void putBoolean(String file, Context context, String key, boolean value) {
        prefs(file, context).edit().putBoolean(key, value).apply();
    }
}
