package app.wallpaper.ui.toast;

import android.widget.Toast;

import java.lang.ref.WeakReference;

import app.wallpaper.ui.wallpaper.PendingToastTracker;

// A toast that stands while a wallpaper is being set; the tracker holds it until a result clears it.
public final class PendingToast {
    public final Toast toast;

    public PendingToast(Toast toast) {
        this.toast = toast;
    }

    public void show() {
        PendingToastTracker.holder.getTracker().toastReference = new WeakReference<>(this);
        toast.show();
    }

    // It is no longer pending; with cancel it also leaves the screen at once instead of running out its time.
    public void clear(boolean cancel) {
        PendingToastTracker.holder.getTracker().toastReference = null;
        if (cancel) {
            toast.cancel();
        }
    }
}
