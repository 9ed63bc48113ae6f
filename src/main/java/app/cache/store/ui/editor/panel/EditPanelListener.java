/*
 * Callbacks of the background adjustment panel, which reads and sets its Adjustment and can close,
 * confirm, load or run.
 */
package app.cache.store.ui.editor.panel;

import app.cache.store.ui.editor.background.web.Adjustment;

/** The background adjustment panel. */
public interface EditPanelListener {
    void close();

    void confirm();

    void load();

    Adjustment currentAdjustment();

    void setAdjustment(Adjustment adjustment);

    void run();
}
