/*
 * A contract for a view, adding show and close to BaseContract.
 */
package app.core.contract;

public interface ViewContract extends BaseContract {
    void show();

    void close();
}
