/*
 * Listener contract that implementers fill in to react to show, hide, reset and clear
 * notifications.
 */
package app.adapter.state.callbacks.util;

public interface StateCallbacks {
      void onShow() ;
      void onHide() ;
      void onReset() ;
      void onClear();
}
