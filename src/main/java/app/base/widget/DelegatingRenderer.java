package app.base.widget;

/** A renderer of the background and materials panel. */
public interface DelegatingRenderer {
}
