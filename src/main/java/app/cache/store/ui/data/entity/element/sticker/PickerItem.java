package app.cache.store.ui.data.entity.element.sticker;

/** A background or material of the picker: its bitmap file and its action list. */
public class PickerItem {
    public final String path;
    public final String actionList;

    public PickerItem(String path, String actionList) {
        this.path = path;
        this.actionList = actionList;
    }

    public String getPath() {
        return path;
    }

    public String getActionList() {
        return actionList;
    }
}
