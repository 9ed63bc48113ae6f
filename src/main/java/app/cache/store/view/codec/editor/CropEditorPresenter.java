/*
 * Presenter that forwards the crop editor's view callbacks to static CropEditor helpers. It keeps
 * the mode set through setMode, which decides whether addSticker prepares the sticker and which
 * state it inserts with. It also keeps the sticker and renderer last passed to showSticker, which
 * itemCallback reads when a layer becomes ready. close and reset perform the same steps.
 */
package app.cache.store.view.codec.editor;

import com.apicture.llmmqbz.R;

import app.model.base.DelegatingRenderer;
import app.ui.store.store.store.model.LayerElement;
import app.cache.store.common.ToastHelper;
import app.cache.store.view.codec.helper.EditorHelper;
import app.cache.store.view.codec.helper.CropEditorView;
import app.cache.store.StringDecoder;
import app.cache.store.view.codec.editor.tracking.EventTracker;
import app.cache.store.view.widget.sticker.layer.item.StickerItem;
import app.cache.store.store.EnabledState;
import app.stats.store.item.ui.store.EventLogger;

public class CropEditorPresenter implements CropEditorView {
  public final CropEditor editor;
  public int mode;
  public DelegatingRenderer renderer;
  public StickerItem currentSticker;

  public CropEditorPresenter(final CropEditor editor) {
    this.editor = editor;
    currentSticker = null;
  }

  public static StickerItem currentSticker(CropEditorPresenter presenter) {
    return presenter.currentSticker;
  }

  public static DelegatingRenderer getRenderer(CropEditorPresenter presenter) {
    return presenter.renderer;
  }

  @Override public void close() {
    CropEditor.setZoomLevel(editor,0, 0);
    CropEditor.clearSelection(editor);
    CropEditor.setCurrentSticker(editor,null);
    CropEditor.getEditView(editor).setEditMode(0);
  }

  @Override public void addSticker(StickerItem sticker) {
    // no more than 15 stickers can be placed
    if (CropEditor.getStickerPanel(editor).getStickerCount() >= 15) {
      // The limit of 15 is formatted into the string resource and shown as a toast, and the
      // sticker is dropped.
      String msg =
          String.format(CropEditor.getContext(editor).getResources().getString(R.string.a2t), 15);
      ToastHelper.showToast(CropEditor.getContext(editor), msg);
      return;
    }
    // Only modes 4 and 5 let the editor prepare the sticker before it is placed or swapped in.
    if (mode == 4 || mode == 5) {
      editor.prepareSticker(sticker);
    }
    // With a pending sticker, only the new sticker's tag and id reach replaceSticker and the panel
    // is not touched.
    if (CropEditor.getPendingSticker(editor) != null) {
      // replace the pending sticker with the new one
      CropEditor.replaceSticker(editor, CropEditor.getPendingSticker(editor), sticker.getTag(), sticker.getStickerId());
      close();
      return;
    }
    // Mode 4 gives insert state 0 and every other mode gives 2; for example, mode 5 inserts with
    // 2.
    int state = mode == 4 ? 0 : 2;
    CropEditor.getStickerPanel(editor).insertSticker(sticker, CropEditor.getEditView(editor), state, () -> {
      CropEditor.refreshEditor(editor);
    });
  }

  @Override public void reset() {
    // Reset all state
    CropEditor.setZoomLevel(editor, 0,0);
    CropEditor.clearSelection(editor);
    CropEditor.setCurrentSticker(editor,null);
    CropEditor.getEditView(editor).setEditMode(0);
  }

  @Override public void onZoomChanged(final int state, final float scrollProgress,
      final int maxScale) {
    // The state argument is not used; only the progress and max scale reach the editor.
    CropEditor.setZoomLevel(editor,scrollProgress, maxScale);
  }

  @Override public void showSticker(final StickerItem stickerItem, final DelegatingRenderer renderer) {
    // This is stored even when null, so a later ready signal skips logging and selection.
    this.currentSticker = stickerItem;
    if (stickerItem != null) {
      CropEditor.setSelectedId(this.editor,stickerItem.getStickerId());
      CropEditor.setTitle(this.editor,StringDecoder.decode(""));
    }
    this.renderer = renderer;
    CropEditor.setStickerListener(editor,itemCallback);
  }

  @Override public void setMode(final int mode) {
    this.mode = mode;
  }

  public LayerElement.ReadyCallback itemCallback =  new LayerElement.ReadyCallback() {
    @Override public void onStickerReady() {
      if (currentSticker(CropEditorPresenter.this) != null) {
        if (!EnabledState.isEnabled()) {
          EventLogger.logEvent(currentSticker(CropEditorPresenter.this).getStickerId());
          currentSticker(CropEditorPresenter.this).setSelected(true);
        }
      }
      // The renderer is read 200 ms later, so a showSticker in between changes which renderer gets
      // tracked.
      CropEditor.getHandler(editor).postDelayed(() -> {
        if (getRenderer(CropEditorPresenter.this) instanceof EventTracker) {
          ((EventTracker) getRenderer(CropEditorPresenter.this)).trackView();
        }
      }, 200);
    }
  };

  @Override public void notifyProgress(int progress) {
    EditorHelper.updateProgress(this, progress);
  }
}
