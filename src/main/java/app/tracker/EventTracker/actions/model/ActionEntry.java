package app.tracker.EventTracker.actions.model;

import java.util.Date;

// A dated entry of the action list.
public class ActionEntry {
    private final Date date;

    public ActionEntry(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
