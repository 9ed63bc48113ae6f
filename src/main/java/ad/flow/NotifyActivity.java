/*
 * Displays an alert screen for one stored notification. create packs a serializable payload and an
 * item id into the intent. onCreate shows the payload's title in a single TextView, then replaces
 * it with the label of any recent stored item whose id matches. A tap starts the LaunchTarget
 * class and closes this screen.
 */
package ad.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.lib.store.common.builder.NotificationItem;
import app.lib.store.common.db.NotificationDao;
import app.lib.store.scheduler.LaunchTarget;
import app.lib.store.scheduler.data.AlertPayload;

// The alert screen: shows a stored notification item; a tap opens the app's start screen.
public class NotifyActivity extends Activity {
    /**
     * Extra keys that create writes and onCreate reads back; both sides must use the same names.
     */
    public static final String EXTRA_PAYLOAD = "payload";
    public static final String EXTRA_ID = "id";

    public static Intent create(Context context, AlertPayload payload, long id) {
        return new Intent(context, NotifyActivity.class).putExtra(EXTRA_PAYLOAD, payload).putExtra(EXTRA_ID, id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView text = new TextView(this);
        // This is null when the intent carries no payload, and the text then starts out null.
        final AlertPayload payload = (AlertPayload) getIntent().getSerializableExtra(EXTRA_PAYLOAD);
        text.setText(payload == null ? null : payload.title);
        final long id = getIntent().getLongExtra(EXTRA_ID, -1L);
        // Every recent item whose id equals the extra overwrites the text with its label, so the
        // last match wins. When the extra is missing, the id defaults to -1.
        for (NotificationItem item : NotificationDao.queryRecent(this, 0L)) {
            if (item.getId() == id) {
                text.setText(item.label);
            }
        }
        // finish runs right after the start, so this alert is not left behind the opened screen.
        text.setOnClickListener(v -> {
            startActivity(new Intent(this, LaunchTarget.INSTANCE.getTargetClass()));
            finish();
        });
        setContentView(text);
    }
}
