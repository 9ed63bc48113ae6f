/*
 * Utility class offering a static reset hook for ResettableItem instances.
 */
package app.cache.store.view.component.listener;

public final class ResettableItemDefaults{
    // Intentionally does nothing.
    public static void reset(ResettableItem item) {

    }
}
