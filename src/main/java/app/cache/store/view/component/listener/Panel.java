/*
 * Panel contract: show, hide, enabled check, and a bound PanelHost.
 */
package app.cache.store.view.component.listener;

public interface Panel  extends app.core.layer.LayerItem {
    void onShow();

    void hide();

    void bind(app.cache.store.view.panel.content.layer.element.PanelHost panelHost);

    app.cache.store.view.panel.content.layer.element.PanelHost getHost();

    boolean isEnabled();

    /**
     * Redeclares the refresh method inherited through the LayerItem hierarchy.
     */
    @Override
    void refresh();
}
