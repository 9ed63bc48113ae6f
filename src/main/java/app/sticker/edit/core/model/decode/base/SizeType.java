package app.sticker.edit.core.model.decode.base;

/** Size types of the corner element. */
public enum SizeType {
    SMALL, MEDIUM, LARGE
}
