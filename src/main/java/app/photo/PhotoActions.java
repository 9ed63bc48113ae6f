package app.photo;

import android.app.Activity;

// What the result screen's photo buttons do with the finished photo: open it in the photo editor, which
// comes with the editor screen.
public final class PhotoActions {
    public static void open(Activity activity, LayoutRes photo, String from, boolean replace) {
    }
}
