package app.cache.store.internal.download.data.helper;

import android.content.Context;

// Whether downloads of a kind are to be skipped: the app's setting under that key, off unless set.
public final class DownloadGate {
    public static final Companion Companion = new Companion();
    private static final DownloadGate INSTANCE = new DownloadGate();

    public boolean shouldSkip(Context context, String key) {
        return context.getSharedPreferences("download_gate", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static final class Companion {
        public DownloadGate getInstance() {
            return INSTANCE;
        }
    }
}
