package app.cache.store.view.codec.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.cache.store.view.widget.sticker.layer.item.StickerItem;
import app.sticker.edit.StickerEditView;
import app.ui.store.store.store.model.LayerElement;

/**
 * The crop editor's stickers: the ones on the edit view, the current one, the one waiting to be
 * replaced, and the callback run once a sticker is ready.
 */
public class CropEditor {
    public final StickerEditView view;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CropEditorPresenter presenter = new CropEditorPresenter(this);
    public final List<StickerItem> stickers = new ArrayList<>();
    public StickerItem currentSticker;
    public StickerItem pendingSticker;
    public LayerElement.ReadyCallback stickerListener;
    public String selectedId;
    public String title;
    public float zoom;
    public int maxScale;
    public boolean overlayShown;

    public CropEditor(StickerEditView view) {
        this.view = view;
    }

    public interface BoolCallback {
        void onResult(boolean success);
    }

    /** Runs the callback of the sticker that is ready. */
    public void stickerReady() {
        if (stickerListener != null) {
            stickerListener.onStickerReady();
        }
    }

    /** Places the sticker in the middle of the edit view. */
    public void prepareSticker(StickerItem sticker) {
        Bitmap bitmap = sticker.getBitmap();
        if (bitmap != null) {
            sticker.getMatrix().setTranslate((view.getWidth() - bitmap.getWidth()) / 2f,
                    (view.getHeight() - bitmap.getHeight()) / 2f);
        }
    }

    public static void setZoomLevel(CropEditor editor, float zoom, int maxScale) {
        editor.zoom = zoom;
        editor.maxScale = maxScale;
    }

    public static void clearSelection(CropEditor editor) {
        editor.view.selectLayer(null);
    }

    public static void setCurrentSticker(CropEditor editor, StickerItem sticker) {
        editor.currentSticker = sticker;
    }

    public static StickerEditView getEditView(CropEditor editor) {
        return editor.view;
    }

    public static CropEditor getStickerPanel(CropEditor editor) {
        return editor;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** Puts the sticker on the edit view; state 0 keeps it waiting to be replaced. */
    public void insertSticker(StickerItem sticker, StickerEditView editView, int state, Runnable done) {
        addLayer(sticker);
        if (state == 0) {
            pendingSticker = sticker;
        }
        done.run();
    }

    public static Context getContext(CropEditor editor) {
        return editor.view.getContext();
    }

    public static StickerItem getPendingSticker(CropEditor editor) {
        return editor.pendingSticker;
    }

    /** The waiting sticker takes over the bitmap and id of the new one. */
    public static void replaceSticker(CropEditor editor, StickerItem pending, Bitmap tag, String stickerId) {
        pending.setBitmap(tag);
        pending.stickerId = stickerId;
        editor.pendingSticker = null;
        editor.view.invalidate();
    }

    public static void refreshEditor(CropEditor editor) {
        editor.view.invalidate();
    }

    public static void setSelectedId(CropEditor editor, String id) {
        editor.selectedId = id;
    }

    public static void setTitle(CropEditor editor, String title) {
        editor.title = title;
    }

    /** Registers the callback of the shown sticker, run once the edit view has it in place. */
    public static void setStickerListener(CropEditor editor, LayerElement.ReadyCallback listener) {
        editor.stickerListener = listener;
        editor.view.post(editor::stickerReady);
    }

    public static Handler getHandler(CropEditor editor) {
        return editor.handler;
    }

    /** A sticker is confirmed when it has a bitmap to show. */
    public static void confirmSticker(CropEditor editor, StickerItem sticker, BoolCallback callback) {
        callback.onResult(sticker.getBitmap() != null);
    }

    public static CropEditor editorLayers(CropEditor editor) {
        return editor;
    }

    public CropEditor getLayers() {
        return this;
    }

    public void addLayer(StickerItem sticker) {
        if (!stickers.contains(sticker)) {
            stickers.add(sticker);
            view.addLayer(sticker);
        }
    }

    public static void hideOverlay(CropEditor editor) {
        editor.overlayShown = false;
    }
}
