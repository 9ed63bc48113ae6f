package app.cache.store.common.ad.manager.store;

import android.content.Context;

// The ad banner's settings, kept in the app's ad preferences: the close button shows unless turned off.
public final class AdConfig {
    private final Context context;

    private AdConfig(Context context) {
        this.context = context;
    }

    public static AdConfig getInstance(Context context) {
        return new AdConfig(context);
    }

    public boolean isShowCloseButton() {
        return context.getSharedPreferences("ads", Context.MODE_PRIVATE).getBoolean("show_close_button", true);
    }
}
