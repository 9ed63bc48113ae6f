package app.sticker.edit.core.model.decode.base;

/** Size option of the corner element. */
public class FilterOptions {
    public Flow type;

    public FilterOptions(Flow type) {
        this.type = type;
    }

    public Flow getType() {
        return type;
    }
}
