package app.cache.store.core.notification.scheduler;

import android.os.HandlerThread;

// The notification scheduler's thread, started on first use.
public class LayerElement extends HandlerThread {
    private static LayerElement instance;

    public LayerElement() {
        super("notification-scheduler");
    }

    public static synchronized LayerElement getInstance() {
        if (instance == null || !instance.isAlive()) {
            instance = new LayerElement();
            instance.start();
        }
        return instance;
    }
}
