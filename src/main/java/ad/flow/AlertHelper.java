package ad.flow;

import android.content.Context;
import android.content.Intent;

import app.lib.store.scheduler.data.AlertPayload;

// Shows the in-app alert of a stored notification item: its screen, NotifyActivity.
public class AlertHelper {
    public static void showAlert(Context context, long id) {
        context.startActivity(NotifyActivity.create(context, new AlertPayload(), id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
