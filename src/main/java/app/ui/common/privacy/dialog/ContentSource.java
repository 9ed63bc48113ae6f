/*
 * A one-method contract that turns two strings and a ContentItem list into a ContentItem list.
 */
package app.ui.common.privacy.dialog;

import java.util.List;

import app.ui.common.privacy.dialog.tree.common.ContentItem;

public interface ContentSource {
    List<ContentItem> load(String primary, String secondary, List<ContentItem> items);
}
