package app.lib.store.scheduler.model;

// A notification's small icon: the app's default one.
public class SmallIcon {
}
