/*
 * An empty marker interface, which ViewContract extends.
 */
package app.core.contract;

public interface BaseContract {
}
