/*
 * Layer item contract that shares a SharePayload through its single method.
 */
package app.cache.store.view.component.listener;

public interface ShareHelper   extends app.core.layer.LayerItem {
     void share(app.core.share.SharePayload payload) ;
}
