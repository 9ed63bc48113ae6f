package ad.flow;

import android.content.Context;
import android.content.Intent;

import app.lib.store.common.builder.NotificationSpec;
import app.lib.store.scheduler.LaunchTarget;

// Tap intents of the list notifications: they open the start screen with the notification's group and channel.
public class NotifyIntents {
    public static final String EXTRA_GROUP = "group";
    public static final String EXTRA_CHANNEL = "channel";
    public static final Builder CHANNEL_DEFAULT = new Builder();

    public static class Builder {
        public Intent create(Context context, NotificationSpec spec) {
            return new Intent(context, LaunchTarget.INSTANCE.getTargetClass())
                    .putExtra(EXTRA_GROUP, spec.group)
                    .putExtra(EXTRA_CHANNEL, spec.channelId)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }
}
