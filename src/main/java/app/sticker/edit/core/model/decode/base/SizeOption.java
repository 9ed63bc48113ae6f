package app.sticker.edit.core.model.decode.base;

/** Size option of the corner element. */
public class SizeOption {
    public SizeType type;

    public SizeOption(SizeType type) {
        this.type = type;
    }

    public SizeType getType() {
        return type;
    }
}
