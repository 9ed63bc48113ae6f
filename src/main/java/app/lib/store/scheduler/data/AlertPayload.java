package app.lib.store.scheduler.data;

import java.io.Serializable;

// What an alert carries to NotifyActivity.
public class AlertPayload implements Serializable {
    public String source;
    public boolean enabled;
    public String tag;
    public String title;
}
