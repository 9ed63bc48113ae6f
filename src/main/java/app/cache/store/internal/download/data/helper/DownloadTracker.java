package app.cache.store.internal.download.data.helper;

import android.content.Context;

import sdk.analytics.events.tracking.EventLog;

// Logs the result of a download to the analytics SDK.
public class DownloadTracker {
    public static void logEvent(Context context, int type, String id, long durationMs, String status, String keyword, String size) {
        EventLog.send("download", String.valueOf(type), id, String.valueOf(durationMs), status, keyword, size);
    }
}
