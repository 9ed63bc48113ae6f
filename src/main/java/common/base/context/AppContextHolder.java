/*
 * Holds the application context in a public static field that CameraApp sets at start; all three
 * getters return that same object.
 */
package common.base.context;

import android.app.Application;
import android.content.Context;

// The application's context, set by CameraApp when it starts.
public class AppContextHolder {
    public static Context context;

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Application getApplication() {
        // The cast throws ClassCastException if the field was given a context that is not an
        // Application.
        return (Application) context;
    }

    public static String read(String file, String key, String defValue) {
        // Throws NullPointerException if called before the field is set.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
