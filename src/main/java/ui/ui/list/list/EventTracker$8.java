package ui.ui.list.list;

import ui.ui.list.list.action.ActionItem;

// Kotlin lambda of the facade EventTracker: gives the presenter the call's values.
public final class EventTracker$8 extends ConfigBlock {
    public EventTracker$8(String str, String str2, String str3, ActionItem item, Long l) {
        super(str, str2, str3, item, l);
    }
}
