package app.photo;

import android.app.Activity;

import app.cache.store.editor.PhotoEditorActivity;

// What the result screen's photo buttons do with the finished photo: open it in the photo editor, which
// comes with the editor screen.
public final class PhotoActions {
    public static void open(Activity activity, PhotoResult photo, String from, boolean replace) {
        PhotoEditorActivity.open(activity, photo.getImagePath());
    }
}
