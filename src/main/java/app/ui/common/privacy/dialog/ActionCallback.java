/*
 * A single callback that takes no arguments and returns nothing.
 */
package app.ui.common.privacy.dialog;

public interface ActionCallback {
    void onAction();
}
