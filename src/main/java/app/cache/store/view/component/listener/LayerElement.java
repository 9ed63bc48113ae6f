/*
 * Layer node contract notified when attached to or detached from an element.
 */
package app.cache.store.view.component.listener;

public interface LayerElement   extends app.core.layer.LayerNode {
    void onAttach(app.core.element.Element element);

    void onDetach(app.core.element.Element element);
}
