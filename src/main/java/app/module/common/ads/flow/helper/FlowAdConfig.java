package app.module.common.ads.flow.helper;

import android.content.Context;

// The feed ad card's settings, kept in the app's ad preferences: the delete icon shows unless turned off.
public final class FlowAdConfig {
    public static final Companion Companion = new Companion();

    private final Context context;

    private FlowAdConfig(Context context) {
        this.context = context;
    }

    public boolean isDeleteEnabled() {
        return context.getSharedPreferences("ads", Context.MODE_PRIVATE).getBoolean("delete_enabled", true);
    }

    public static final class Companion {
        public FlowAdConfig getInstance(Context context) {
            return new FlowAdConfig(context);
        }
    }
}
