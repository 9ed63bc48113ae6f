package ui.ui.list.list;

// Kotlin lambda of the facade EventTracker: gives the presenter the call's values.
public final class EventTracker$4 extends ConfigBlock {
    public EventTracker$4(String str, String str2, String str3, Long l) {
        super(str, str2, str3, l);
    }
}
