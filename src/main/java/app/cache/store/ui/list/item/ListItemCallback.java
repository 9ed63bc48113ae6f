/*
 * Callbacks reporting changes to a list item's count, label, text, name or path, plus a reset.
 */
package app.cache.store.ui.list.item;

/**
 * 列表项的回调接口。
 */
public interface ListItemCallback {
    void onCountChanged(int count);
    void onLabelChanged(String label);
    void onTextChanged(String text);
    void onNameChanged(String name);
    void onPathChanged(String path);
    void onReset();
}
