package app.core.render;

import app.sticker.edit.drawable.Layer;

/** The renderer of an effect: the layer it draws. */
public class EffectRenderer {
    public final Layer layer;

    public EffectRenderer(Layer layer) {
        this.layer = layer;
    }

    public int getLayerId() {
        return layer.getIndex();
    }
}
