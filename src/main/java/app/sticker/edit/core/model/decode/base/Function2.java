package app.sticker.edit.core.model.decode.base;

/** Whether the corner element shows; it shows until it is switched off. */
public class Function2 {
    public static Function2 instance = new Function2();

    public boolean visible = true;

    public boolean isVisible() {
        return visible;
    }
}
