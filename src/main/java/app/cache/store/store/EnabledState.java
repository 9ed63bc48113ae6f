package app.cache.store.store;

import android.content.Context;

import com.photo.edit.free.CameraApp;

/** A flag of the user's stored state; false until it is stored. */
public class EnabledState {
    public static boolean isEnabled() {
        return CameraApp.getGlobalContext().getSharedPreferences("user_state", Context.MODE_PRIVATE)
                .getBoolean("enabled", false);
    }
}
