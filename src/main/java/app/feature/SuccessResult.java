/*
 * A ListState that carries one value of type T, fixed at construction.
 */
package app.feature;

public final class SuccessResult<T> extends ListState {
    public final T data;

    public SuccessResult(T data) {
        this.data = data;
    }
}
