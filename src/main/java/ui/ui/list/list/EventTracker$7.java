package ui.ui.list.list;

import ui.ui.list.list.action.ActionListFragment;

// Kotlin lambda of the facade EventTracker: gives the presenter the call's values.
public final class EventTracker$7 extends ConfigBlock {
    public EventTracker$7(ActionListFragment fragment, String str, String str2, String str3, Long l) {
        super(fragment, str, str2, str3, l);
    }
}
