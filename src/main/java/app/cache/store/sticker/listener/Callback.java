/*
 * Marker interface that declares no methods for implementers to provide.
 */
package app.cache.store.sticker.listener;

public interface Callback {
}
