package app.net.http.log;

import android.os.Bundle;

import sdk.analytics.events.tracking.ActivityTracker;

// Logs the HTTP tasks' events to the analytics SDK.
public class LogHelper {
    private static final LogHelper TRACKER = new LogHelper();

    public static LogHelper getTracker() {
        return TRACKER;
    }

    public void track(int eventId, Bundle params) {
        ActivityTracker.logEvent(String.valueOf(eventId), params);
    }
}
