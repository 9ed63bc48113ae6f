package app.cache.store.ui.editor.background.content;

import android.graphics.BitmapFactory;

import app.cache.store.ui.list.binding.ListBinding;

/** A background layer read from a file, which it can read again. */
public class ActionListFragment extends ListBinding {
    public final String path;

    public ActionListFragment(String path) {
        super(BitmapFactory.decodeFile(path));
        this.path = path;
    }

    public void reload() {
        setBitmap(BitmapFactory.decodeFile(path));
    }
}
