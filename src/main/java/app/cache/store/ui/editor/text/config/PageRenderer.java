package app.cache.store.ui.editor.text.config;

import app.base.widget.DelegatingRenderer;

/** A renderer of the materials panel's pages. */
public interface PageRenderer extends DelegatingRenderer {
}
