/*
 * Marker interface with no methods, so implementing it adds no behavior.
 */
package app.cache.store.base.view;

public interface BaseView {
}
