/*
 * Declares a ten-method contract with no behavior of its own. Callers pass Android contexts,
 * activities, views, bitmaps, files and a FragmentManager. The results are an int from getVersion,
 * booleans from isValidBitmap and showPrivacyDialog, and a String from saveBitmap.
 * showPrivacyDialog takes a Runnable, a click listener and two flags, so an implementation can
 * accept both callback styles in one call.
 */
package app.ui.common.privacy.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.io.File;

import app.widget.common.sticker.render.DelegatingRenderer;

public interface PrivacyController {
    void applyLevel(int level);

    void bindDescription(Context context, TextView textView);

    void compressFile(Context context, File file, int first, int second, int third);

    int getVersion();

    boolean isValidBitmap(Bitmap bitmap);

    void openLink(Context context, String url);

    boolean showPrivacyDialog(Activity activity, FragmentManager fragmentManager, boolean firstFlag, boolean secondFlag, Runnable action, View.OnClickListener clickListener);

    void setEnabled(boolean enabled);

    String saveBitmap(Context context, Bitmap bitmap, boolean flag);

    void sendEvent(Context context, String name, String value, DelegatingRenderer renderer, String extra);
}
