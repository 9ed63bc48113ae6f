package app.cache.store.ui.editor.model;

import app.cache.store.ui.layer.LayerElement;

/** The background as the layers keep it: what its layer shows and the mask over it. */
public class BackgroundModel {
    public final LayerElement element;
    public final MaskModel mask;

    public BackgroundModel(LayerElement element, MaskModel mask) {
        this.element = element;
        this.mask = mask;
    }

    public static BackgroundModel fromLayer(app.cache.store.ui.editor.text.StickerEditor layers, LayerElement element) {
        return new BackgroundModel(element.copy(), layers.mask.mask);
    }
}
