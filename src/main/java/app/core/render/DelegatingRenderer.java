package app.core.render;

import app.sticker.edit.drawable.ListBinding;

/** The renderer of an effect: the layer it draws. */
public class DelegatingRenderer {
    public final ListBinding layer;

    public DelegatingRenderer(ListBinding layer) {
        this.layer = layer;
    }

    public int getLayerId() {
        return layer.getIndex();
    }
}
