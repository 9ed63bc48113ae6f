package app.cache.store.editor.sticker.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Loads the bitmaps of the editor's stickers. */
public class BitmapLoader {
    /** The bitmap of the file, or null when it can't be read. */
    public static Bitmap loadBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }
}
