package app.ads.pair.launcher.ads.dialog;

import android.content.Context;
import android.widget.ProgressBar;

import app.cache.pair.launcher.view.BaseDialog;

// Shown while the payment plugin works: a spinning progress bar.
public class LoadingDialog extends BaseDialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
