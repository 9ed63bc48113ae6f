/*
 * Handles a sticker layer's ready signal for a CropEditorAction. When EnabledState is off it logs
 * and selects the current sticker, then asks the editor to confirm it. A confirmed result adds the
 * sticker to the editor's layers, marks the action busy and attaches it.
 */
package app.cache.store.view.codec.editor;

import app.ui.store.store.store.model.LayerElement;
import app.cache.store.store.EnabledState;
import app.stats.store.item.ui.store.EventLogger;

public class CropEditorActionCallback implements LayerElement.ReadyCallback {
  public final CropEditorAction action;

  public CropEditorActionCallback(CropEditorAction action) {
    this.action = action;
  }

  @Override public void onStickerReady() {
    // Without a current sticker the method returns at once, so the overlay is not hidden either.
    if (CropEditorAction.currentSticker(action) == null) {
      return;
    }
    if (!EnabledState.isEnabled()) {
      EventLogger.logEvent(CropEditorAction.currentSticker(action).getStickerId());
      CropEditorAction.currentSticker(action).setSelected(true);
    }
    // the sticker is only added to the layers once the editor confirms it
    app.cache.store.view.codec.editor.CropEditor.confirmSticker(action.editor, CropEditorAction.currentSticker(action),
        (success) -> {
          if (success) {
            app.cache.store.view.codec.editor.CropEditor.editorLayers(action.editor)
                .getLayers()
                .addLayer(CropEditorAction.currentSticker(action));
            CropEditorAction.setBusy(action, true);
            CropEditorAction.attach(action, CropEditorAction.currentSticker(action));
          }
        });
    // Sits outside the confirm callback, so hiding the overlay does not depend on the result.
    app.cache.store.view.codec.editor.CropEditor.hideOverlay(action.editor);
  }
}
