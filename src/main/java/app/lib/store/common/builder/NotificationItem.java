package app.lib.store.common.builder;

import android.content.Context;

import java.util.Date;

// A stored notification item (id, name, label, due date); a bare one with a label is a notification's action.
public class NotificationItem {
    public long id = -1L;
    public String name;
    public String label;
    public Date date = new Date();

    public NotificationItem(Context context) {
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getId() {
        return id;
    }

    public Date getDate() {
        return date;
    }

    public String getContext() {
        return name;
    }
}
