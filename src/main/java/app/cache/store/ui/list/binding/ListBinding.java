package app.cache.store.ui.list.binding;

import android.graphics.Bitmap;

import app.cache.store.ui.editor.background.content.AbTestConfig;
import app.cache.store.ui.editor.background.web.BaseWebView;
import app.sticker.filter.Filter;

/** The background layer of the edit view, with the adjustment it is shown with. */
public class ListBinding extends app.sticker.edit.drawable.ImageLayer implements AbTestConfig {
    public final Model model = new Model();

    public ListBinding(Bitmap bitmap) {
        super(new Filter(), bitmap);
    }

    public static class Model {
        public BaseWebView webView = new BaseWebView();
    }

    public Model getModel() {
        return model;
    }

    @Override
    public void refresh() {
        setAlpha(model.webView.alpha);
    }
}
