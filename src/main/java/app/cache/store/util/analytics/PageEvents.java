package app.cache.store.util.analytics;

import sdk.analytics.events.tracking.EventLog;

// The app's page and action reports, handed on to the analytics SDK. Kotlin default-argument form: the mask
// marks the arguments left at their defaults (here all but the page and the action's name).
public final class PageEvents {
    public static void reportPage(String page, Object... defaults) {
        EventLog.send(page);
    }

    public static void reportAction(String page, Object from, String action, Object... defaults) {
        EventLog.send(page, action);
    }
}
