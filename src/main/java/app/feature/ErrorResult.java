/*
 * A list's failed state, holding the error to show.
 */
package app.feature;

public final class ErrorResult extends ListState {
    public final Throwable error;

    public ErrorResult(Throwable error) {
        this.error = error;
    }
}
