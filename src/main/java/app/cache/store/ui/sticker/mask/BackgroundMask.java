package app.cache.store.ui.sticker.mask;

/** The mask over the background, selected while it is being edited. */
public class BackgroundMask extends MaskElement {
    public boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
