/*
 * Marker interface with no methods; implementing it adds no obligations.
 */
package app.cache.store.view.component.callback.event;

public interface DialogListener {
}
