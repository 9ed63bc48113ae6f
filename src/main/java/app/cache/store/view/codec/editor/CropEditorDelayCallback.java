/*
 * On a sticker layer's ready signal, logs the delay's sticker when EnabledState is off. If the
 * delay's view is a BaseWebView, it posts a task on the editor's handler that runs 200 ms later
 * and reloads the view for state 0 or stops it for state 1.
 */
package app.cache.store.view.codec.editor;

import app.ui.store.store.store.model.LayerElement;
import app.cache.store.view.codec.editor.util.BaseWebView;
import app.cache.store.store.EnabledState;
import app.stats.store.item.ui.store.EventLogger;

public class CropEditorDelayCallback implements LayerElement.ReadyCallback {
  public final CropEditorDelay delay;

  public CropEditorDelayCallback(CropEditorDelay delay) {
    this.delay = delay;
  }

  @Override public void onStickerReady() {
    if (CropEditorDelay.getSticker(delay) != null) {
      if (!EnabledState.isEnabled()) {
        EventLogger.logEvent(String.valueOf(CropEditorDelay.getSticker(delay)));
      }
    }
    if ((CropEditorDelay.getView(delay)) instanceof BaseWebView) {
      app.cache.store.view.codec.editor.CropEditor.getHandler(delay.editor).postDelayed(() -> {
        // State is read when the task runs, not when it is posted; any other value leaves the view
        // untouched.
        if (CropEditorDelay.getState(delay) == 0) {
          ((BaseWebView) CropEditorDelay.getView(delay)).reload();
        } else if (CropEditorDelay.getState(delay) == 1) {
          ((BaseWebView) CropEditorDelay.getView(delay)).stop();
        }
      }, 200);
    }
  }
}
