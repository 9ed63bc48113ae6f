package app.feature.EventTracker.ui.binding;

import android.content.Context;
import android.util.Log;

// Writes a screen's messages to the log, under the screen's name.
public final class ScreenLog {
    public static final ScreenLog INSTANCE = new ScreenLog();

    public final void log(Context context, String message) {
        Log.i(context.getClass().getSimpleName(), message);
    }
}
