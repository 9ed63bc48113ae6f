package app.feature;

// A list screen's state: loading (LoadingState), the items (SuccessResult) or an error (ErrorResult).
public abstract class ListState {
}
