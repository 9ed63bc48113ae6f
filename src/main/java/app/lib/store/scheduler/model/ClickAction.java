package app.lib.store.scheduler.model;

// A notification's tap: it opens the notification's intent.
public class ClickAction {
}
