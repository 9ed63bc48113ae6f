/*
 * An empty marker interface that declares no members.
 */
package app.core.layer;

public interface LayerNode {
}
