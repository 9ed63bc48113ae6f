package app.feature;

public final class SuccessResult<T> extends Item {
    public final T data;

    public SuccessResult(T data) {
        this.data = data;
    }
}
