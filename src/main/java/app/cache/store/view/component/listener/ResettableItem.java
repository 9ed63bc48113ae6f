/*
 * Layer item that can be reset; ResettableItemDefaults.reset does nothing.
 */
package app.cache.store.view.component.listener;

public interface ResettableItem extends app.core.layer.LayerItem {
    void reset();
}
