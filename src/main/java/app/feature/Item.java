package app.feature;

// A list screen's state: loading (EmptyValue), the items (SuccessResult) or an error (ErrorResult).
public abstract class Item {
}
