package app.feature;

public final class ErrorResult extends Item {
    public final Throwable error;

    public ErrorResult(Throwable error) {
        this.error = error;
    }
}
