package app.wallpaper.ui.wallpaper;

import java.lang.ref.WeakReference;

import app.wallpaper.ui.toast.PendingToast;

// Keeps track of the wallpaper screens' pending toast, held weakly so that a gone screen's toast is let go.
public final class PendingToastTracker {
    public static final Holder holder = new Holder();

    public static final class Holder {
        public final Tracker tracker = new Tracker();

        public Tracker getTracker() {
            return tracker;
        }
    }

    public static final class Tracker {
        public WeakReference<PendingToast> toastReference;

        public WeakReference<PendingToast> getToastReference() {
            return toastReference;
        }
    }
}
