/*
 * Sends an event to the analytics SDK as its id in text, together with the bundle's values, each
 * turned to a string; the keys are not sent, and params must not be null.
 */
package app.net.http.log;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import sdk.analytics.events.tracking.EventLog;

// Logs the HTTP tasks' events to the analytics SDK.
public class LogHelper {
    private static final LogHelper TRACKER = new LogHelper();

    public static LogHelper getTracker() {
        return TRACKER;
    }

    public void track(int eventId, Bundle params) {
        List<String> values = new ArrayList<>();
        for (String key : params.keySet()) {
            values.add(String.valueOf(params.get(key)));
        }
        EventLog.send(String.valueOf(eventId), values.toArray(new String[0]));
    }
}
