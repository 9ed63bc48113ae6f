package app.ui.common.privacy.dialog.tree.common;

// An item of ContentSource's lists; nothing loads one yet.
public class ContentItem {
}
