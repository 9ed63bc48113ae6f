/*
 * Wraps a bitmap as an image layer with a fresh filter and keeps an adjustment model; refresh
 * copies the model's alpha onto the layer.
 */
package app.cache.store.ui.list.binding;

import android.graphics.Bitmap;

import app.cache.store.ui.editor.background.content.RefreshableLayer;
import app.cache.store.ui.editor.background.web.Adjustment;
import app.sticker.filter.Filter;

/** The background layer of the edit view, with the adjustment it is shown with. */
public class BackgroundLayer extends app.sticker.edit.drawable.ImageLayer implements RefreshableLayer {
    public final Model model = new Model();

    public BackgroundLayer(Bitmap bitmap) {
        super(new Filter(), bitmap);
    }

    public static class Model {
        public Adjustment adjustment = new Adjustment();
    }

    public Model getModel() {
        return model;
    }

    /**
     * Callers change model.adjustment first, then call refresh for the new alpha to take effect on
     * the layer.
     */
    @Override
    public void refresh() {
        setAlpha(model.adjustment.alpha);
    }
}
