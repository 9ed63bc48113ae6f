package app.core.render;

import app.sticker.edit.drawable.Layer;

/** The renderer of an effect: the layer it draws. */
public class DelegatingRenderer {
    public final Layer layer;

    public DelegatingRenderer(Layer layer) {
        this.layer = layer;
    }

    public int getLayerId() {
        return layer.getIndex();
    }
}
