/*
 * Layer item contract: start, stop, and integer value and state setters.
 */
package app.cache.store.view.component.listener;

public interface ControllableItem   extends app.core.layer.LayerItem {
    void setValue(int value);

    void start();

    void stop();

    void setState(int state);
}
