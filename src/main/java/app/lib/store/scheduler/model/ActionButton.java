package app.lib.store.scheduler.model;

// A notification's action button: its label and action.
public class ActionButton {
    public final String label;
    public final String action;

    public ActionButton(String label, String action) {
        this.label = label;
        this.action = action;
    }
}
