package app.sticker.edit.core.model.decode.base;

/** Whether the corner element shows; it shows until it is switched off. */
public class WatermarkVisibility {
    public static WatermarkVisibility instance = new WatermarkVisibility();

    public boolean visible = true;

    public boolean isVisible() {
        return visible;
    }
}
