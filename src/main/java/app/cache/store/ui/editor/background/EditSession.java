/*
 * Acts as the edit panel's listener for one background editor, keeping a working Adjustment
 * between opening and closing the panel. load() binds the source to the target, sets up the
 * controller, and starts from a copy of the handled layer's adjustment. setAdjustment() only
 * previews changes. confirm() applies them, either at once or through EditSessionAction after a
 * delay, while close() commits without applying. Both end by resetting edit mode to 0 and clearing
 * the working adjustment, so load() must run again before the next confirm.
 */
package app.cache.store.ui.editor.background;

import app.common.store.store.store.layer.LayerElement;
import app.cache.store.ui.editor.panel.EditPanelListener;
import app.cache.store.ui.editor.panel.EditPanelDefaults;
import app.cache.store.ui.editor.background.web.Adjustment;
import app.cache.store.ui.list.binding.BackgroundLayer;
import app.cache.store.StringDecoder;

public class EditSession implements EditPanelListener {

    public final BackgroundEditor editor;
    /**
     * Created once in the constructor and handed to the editor by confirm() when the key check
     * passes; it repeats confirm's apply-and-reset steps after a delay.
     */
    public LayerElement.Task action;
    /**
     * Working adjustment: set by load(), replaced by setAdjustment(), read when applying, and null
     * once close() or an apply has finished.
     */
    public Adjustment adjustment;

    public EditSession(BackgroundEditor editor) {
        this.editor = editor;
        this.action = new EditSessionAction(this);
    }

    /**
     * Static accessors let EditSessionAction read and clear the session's adjustment from its
     * delayed runnable.
     */
    public static Adjustment getAdjustment(EditSession session) {
        return session.adjustment;
    }

    public static void clearState(EditSession session) {
        session.clearAdjustment();
    }

    @Override
    public void close() {
        // Passes false to commit; unlike confirm(), this path never calls apply with the working
        // adjustment.
        BackgroundEditor.getController(editor).commit(
            BackgroundEditor.getTarget(editor), false);
        BackgroundEditor.hideOverlay(editor);
        BackgroundEditor.getEditView(editor).setEditMode(0);
        clearAdjustment();
    }

    public final void clearAdjustment() {
        this.adjustment = null;
    }

    @Override
    public void confirm() {
        // When the keys contain this value, applying is deferred to action via attach; otherwise
        // the same apply, refresh, hide and reset steps run immediately.
        if (LayerElement.Keys.contains(String.valueOf(22013))) {
            BackgroundEditor.setMode(editor, String.valueOf(22013));
            BackgroundEditor.setLabel(editor, StringDecoder.decode(""));
            BackgroundEditor.attach(editor, action);
        } else {
            BackgroundEditor.getController(editor).apply(BackgroundEditor.getHolder(editor),
                BackgroundEditor.getTarget(editor), adjustment);
            BackgroundEditor.refreshPanel(editor);
            BackgroundEditor.hideOverlay(editor);
            BackgroundEditor.getEditView(editor).setEditMode(0);
            clearAdjustment();
        }
    }

    @Override
    public void load() {
        BackgroundEditor.getSource(editor).bind(BackgroundEditor.getTarget(editor));
        BackgroundEditor.getController(editor)
            .setup(BackgroundEditor.getEditView(editor), BackgroundEditor.getSource(editor));
        Adjustment current = currentAdjustment();
        this.adjustment = current;
        // Work on a copy so the layer's own state stays untouched until confirmed
        if (current != null) {
            this.adjustment = current.copy();
        } else {
            this.adjustment = new Adjustment();
        }
    }

    @Override
    public Adjustment currentAdjustment() {
        // element.getModel().adjustment may itself be null, which load() handles by creating a new
        // Adjustment.
        BackgroundLayer element = BackgroundEditor.getEditView(editor).getHandingLayer();
        if (element != null) {
            return element.getModel().adjustment;
        }
        // With no handled layer a fresh Adjustment is returned, so load() always leaves a non-null
        // working adjustment.
        return new Adjustment();
    }

    @Override
    public void setAdjustment(Adjustment adjustment) {
        this.adjustment = adjustment;
        // Previews the adjustment on the target through the controller; it reaches the holder only
        // when confirm() applies it.
        BackgroundEditor.getController(editor).show(adjustment,
            BackgroundEditor.getTarget(editor));
    }

    @Override
    public void run() {
        EditPanelDefaults.dispatch(this);
    }
}
