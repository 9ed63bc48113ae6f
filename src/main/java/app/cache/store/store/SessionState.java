package app.cache.store.store;

import android.content.Context;

import com.photo.edit.free.CameraApp;

/** A flag of the user's stored state; false until it is stored. */
public class SessionState {
    public static boolean isReady() {
        return CameraApp.getGlobalContext().getSharedPreferences("user_state", Context.MODE_PRIVATE)
                .getBoolean("session_ready", false);
    }
}
