/*
 * Saves the fade's bitmap through the editor and, once the save reports success, notifies any
 * listener and applies the bitmap both to the fade and to the editor's holder. The two branches
 * differ in how they flag the bitmap before saving. An active editor marks it busy; otherwise it
 * is traced and marked loading unless EditorFlags reports editing enabled. Nothing at all happens
 * when the bitmap is null.
 */
package app.cache.store.ui.editor.background;

import app.analytics.store.event.common.store.EventTracker;
import app.common.store.store.store.layer.LayerElement;
import app.cache.store.store.EditorFlags;

public class BackgroundFadeAction implements LayerElement.Task {

    public final BackgroundFade fade;

    public BackgroundFadeAction(BackgroundFade fade) {
        this.fade = fade;
    }

    @Override
    public void run() {
        if (BackgroundEditor.isActive(fade.editor)) {
            if (BackgroundFade.bitmap(fade) != null) {
                BackgroundFade.bitmap(fade).setBusy(true);
                // The success callback reads the bitmap again rather than capturing it, so it
                // applies whatever the fade holds when the save reports.
                BackgroundEditor.performSave(fade.editor, BackgroundFade.bitmap(fade), success -> {
                    if (success) {
                        if (BackgroundEditor.getListener(fade.editor) != null) {
                            BackgroundEditor.getListener(fade.editor).onBackgroundChanged(
                                BackgroundFade.bitmap(fade));
                        }
                        BackgroundFade.applyBitmap(fade, BackgroundFade.bitmap(fade));
                        BackgroundEditor.getHolder(fade.editor)
                            .applyLayer(BackgroundFade.bitmap(fade));
                    }
                });
                // finishEdit sits outside the success callback, so the edit is finished even when
                // the save reports failure.
                BackgroundEditor.finishEdit(fade.editor);
            }
        } else {
            if (BackgroundFade.bitmap(fade) != null) {
                if (!EditorFlags.isEditable()) {
                    EventTracker.trace(BackgroundFade.bitmap(fade).key());
                    BackgroundFade.bitmap(fade).setLoading(true);
                }
                BackgroundEditor.performSave(fade.editor, BackgroundFade.bitmap(fade), success -> {
if (success) {
    if (BackgroundEditor.getListener(fade.editor) != null) {
        // In this branch the listener receives BackgroundFade.layer(fade), while the bitmap is
        // what gets applied to the fade and holder below.
        BackgroundEditor.getListener(fade.editor).onBackgroundChanged(BackgroundFade.layer(fade));
    }
    
    BackgroundFade.applyBitmap(fade, BackgroundFade.bitmap(fade));
    BackgroundEditor.getHolder(fade.editor).applyLayer(BackgroundFade.bitmap(fade));
}
});
                BackgroundEditor.finishEdit(fade.editor);
            }
        }
    }
}
