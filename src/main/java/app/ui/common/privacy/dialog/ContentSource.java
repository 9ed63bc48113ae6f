package app.ui.common.privacy.dialog;

import java.util.List;

import app.ui.common.privacy.dialog.tree.common.EventTracker;

public interface ContentSource {
    List<EventTracker> load(String primary, String secondary, List<EventTracker> items);
}
