package app.cache.store.ui.editor.background.content;

import android.graphics.BitmapFactory;

import app.cache.store.ui.list.binding.BackgroundLayer;

/** A background layer read from a file, which it can read again. */
public class FileBackgroundLayer extends BackgroundLayer {
    public final String path;

    public FileBackgroundLayer(String path) {
        super(BitmapFactory.decodeFile(path));
        this.path = path;
    }

    public void reload() {
        setBitmap(BitmapFactory.decodeFile(path));
    }
}
