/*
 * An interface with one method, refresh, which takes no arguments and returns nothing.
 */
package app.core.layer;

public interface LayerItem {
    void refresh();
}
