package app.cache.store.ui.editor.text.config;

import app.base.widget.DelegatingRenderer;

/** A renderer that shows the progress of an action list. */
public interface ActionListRenderer extends DelegatingRenderer {
    void apply(int progress, String actionList);
}
