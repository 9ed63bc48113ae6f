package app.ui.common.privacy.layer;

import sdk.analytics.events.tracking.EventLog;

// The privacy dialog's reports, handed on to the analytics SDK. Kotlin default-argument form: the mask marks
// the arguments left at their defaults (here all but the page and the click's name).
public final class PrivacyDialogEvents {
    public static void trackClick$default(String page, String click, Object... defaults) {
        EventLog.send(page, click);
    }

    public static void trackDialogShown$default(String page, Object... defaults) {
        EventLog.send(page);
    }
}
