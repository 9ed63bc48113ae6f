package app.sticker.edit.core.model.decode.base;

/** Size types of the corner element. */
public enum Flow {
    SMALL, MEDIUM, LARGE
}
