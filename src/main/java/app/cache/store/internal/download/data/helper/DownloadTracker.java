package app.cache.store.internal.download.data.helper;

import android.content.Context;
import android.os.Bundle;

import sdk.analytics.events.tracking.ActivityTracker;

// Logs the result of a download to the analytics SDK.
public class DownloadTracker {
    public static void logEvent(Context context, int type, String id, long durationMs, String status, String keyword, String size) {
        Bundle params = new Bundle();
        params.putInt("type", type);
        params.putString("id", id);
        params.putLong("duration", durationMs);
        params.putString("status", status);
        params.putString("keyword", keyword);
        params.putString("size", size);
        ActivityTracker.logEvent("download", params);
    }
}
