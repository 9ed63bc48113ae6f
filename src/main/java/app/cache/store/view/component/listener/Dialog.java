/*
 * Layer item contract for a dialog: show hook, style, dismissal and listener.
 */
package app.cache.store.view.component.listener;

public interface Dialog   extends app.core.layer.LayerItem {
    void onShow();

    app.cache.store.view.style.dialog.DialogStyle getStyle();

    void dismiss();

    void setListener(app.cache.store.view.component.callback.event.DialogListener dialogListener);

}
