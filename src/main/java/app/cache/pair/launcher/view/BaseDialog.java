/*
 * Base class for the app's dialogs; it adds nothing to Dialog beyond a constructor that takes only
 * a context.
 */
package app.cache.pair.launcher.view;

import android.app.Dialog;
import android.content.Context;

// The app's dialogs.
public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }
}
