/*
 * Performs the deferred half of EditSession.confirm(). It traces the key value, then 200 ms later
 * applies the session's adjustment to the editor's holder and target, refreshes the panel, hides
 * the overlay, resets edit mode to 0 and clears the session's adjustment.
 */
package app.cache.store.ui.editor.background;

import app.analytics.store.event.common.store.EventTracker;
import app.common.store.store.store.layer.LayerElement;

public class EditSessionAction implements LayerElement.Task {

    public final EditSession session;

    public EditSessionAction(EditSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        EventTracker.trace(String.valueOf(22013));
        BackgroundEditor.getHandler(session.editor).postDelayed(() -> {
    // The adjustment is read when the delayed runnable runs, so a setAdjustment() call within
    // those 200 ms changes what is applied.
    BackgroundEditor.getController(session.editor).apply(BackgroundEditor.getHolder(session.editor),
        BackgroundEditor.getTarget(session.editor), EditSession.getAdjustment(session));

    BackgroundEditor.refreshPanel(session.editor);
    BackgroundEditor.hideOverlay(session.editor);
    BackgroundEditor.getEditView(session.editor).setEditMode(0);
    EditSession.clearState(session);
}, 200);
    }
}
