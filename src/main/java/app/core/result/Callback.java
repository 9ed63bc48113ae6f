/*
 * An empty interface that declares no methods.
 */
package app.core.result;

public interface Callback {
}
