package ui.ui.list.list;

import ui.ui.list.list.action.ActionItem;

// Kotlin lambda of the facade EventTracker: gives the presenter the call's values.
public final class EventTracker$2 extends ConfigBlock {
    public EventTracker$2(String str, String str2, String str3, ActionItem item, Long l) {
        super(str, str2, str3, item, l);
    }
}
