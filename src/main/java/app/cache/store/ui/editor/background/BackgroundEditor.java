/*
 * Drives background adjustment on a StickerEditView: it finds the view's background layer when
 * that is a BackgroundLayer, previews opacity on it, stores adjustments into the layer's model,
 * and saves a background's bitmap as a PNG in the save folder. Adjusting is active while the
 * view's edit mode is non-zero; setup enters mode 3 and shows the overlay, and finishEdit returns
 * to mode 0. A preview through show changes only the layer's alpha, and commit with keep copies
 * that alpha into the model before the layer refreshes. Many static helpers just return the editor
 * or one of its fields.
 */
package app.cache.store.ui.editor.background;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.cache.store.ui.editor.background.web.Adjustment;
import app.cache.store.ui.list.binding.BackgroundLayer;
import app.common.store.store.store.layer.LayerElement;
import app.sticker.edit.StickerEditView;

/**
 * The editor's background adjustment: previews, applies or reverts the adjustment of the
 * background layer of the edit view, and saves and shows new backgrounds.
 */
public class BackgroundEditor {
    public final StickerEditView view;
    public final File saveDir;
    /**
     * Bound to the main looper, so work posted through it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final EditSession session = new EditSession(this);
    public Listener listener;
    /**
     * Set only by attach, which replaces any earlier task.
     */
    public LayerElement.Task gateTask;
    public String mode;
    public String label;
    /**
     * Set by setup and cleared by hideOverlay.
     */
    public boolean overlayShown;

    public BackgroundEditor(StickerEditView view, File saveDir) {
        this.view = view;
        this.saveDir = saveDir;
    }

    /** A background: its key and bitmap, and whether it is loading or being saved. */
    public static class Item {
        public final String key;
        public final Bitmap bitmap;
        /**
         * Plain flags; performSave clears busy once it finishes.
         */
        public boolean loading;
        public boolean busy;

        public Item(String key, Bitmap bitmap) {
            this.key = key;
            this.bitmap = bitmap;
        }

        public String key() {
            return key;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }

        public void setBusy(boolean busy) {
            this.busy = busy;
        }
    }

    public interface Listener {
        void onBackgroundChanged(Object background);
    }

    public interface BoolCallback {
        void onResult(boolean success);
    }

    public static Handler getHandler(BackgroundEditor editor) {
        return editor.handler;
    }

    /** Whether the background is being adjusted. */
    public static boolean isActive(BackgroundEditor editor) {
        return editor.view.getEditMode() != 0;
    }

    /** Writes the background to a file of the save folder; tells whether it could. */
    public static void performSave(BackgroundEditor editor, Item item, BoolCallback callback) {
        boolean saved = false;
        // The file is named from the key, so key sky writes sky.png in saveDir, overwriting any
        // file of that name.
        try (FileOutputStream out = new FileOutputStream(new File(editor.saveDir, item.key() + ".png"))) {
            // A null bitmap counts as a failed save; PNG is lossless, so the quality of 100 has no
            // effect.
            saved = item.bitmap != null && item.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            saved = false;
        }
        // Busy is cleared on success and failure alike, and the callback then runs on the calling
        // thread.
        item.setBusy(false);
        callback.onResult(saved);
    }

    public static Listener getListener(BackgroundEditor editor) {
        return editor.listener;
    }

    public static BackgroundEditor getHolder(BackgroundEditor editor) {
        return editor;
    }

    public void applyLayer(Item item) {
        // With no BackgroundLayer as background the bitmap is dropped, but the view is still
        // invalidated.
        BackgroundLayer target = getTarget(this);
        if (target != null) {
            target.setBitmap(item.bitmap);
        }
        view.invalidate();
    }

    public static void finishEdit(BackgroundEditor editor) {
        editor.view.setEditMode(0);
    }

    public static BackgroundEditor getController(BackgroundEditor editor) {
        return editor;
    }

    /** Shows the target with its saved adjustment, or keeps the previewed one as saved. */
    public void commit(BackgroundLayer target, boolean keep) {
        if (target == null) {
            return;
        }
        if (keep) {
            // Keeping copies the previewed alpha into the saved adjustment, so an alpha of 128 set
            // through show becomes the model's alpha.
            target.getModel().adjustment.alpha = target.getAlpha();
        }
        target.refresh();
    }

    public void apply(BackgroundEditor holder, BackgroundLayer target, Adjustment adjustment) {
        if (target != null && adjustment != null) {
            // Stores a copy, so later changes to the caller's adjustment don't reach the model.
            target.getModel().adjustment = adjustment.copy();
            target.refresh();
        }
    }

    public void setup(BackgroundEditor editView, BackgroundEditor source) {
        overlayShown = true;
        // Mode 3 is non-zero, so isActive reports true until finishEdit sets mode 0.
        view.setEditMode(3);
    }

    public void show(Adjustment adjustment, BackgroundLayer target) {
        if (target != null && adjustment != null) {
            // Only the layer's alpha changes; the model's adjustment stays as it was until commit
            // keeps it.
            target.setAlpha(adjustment.alpha);
        }
        view.invalidate();
    }

    public static BackgroundLayer getTarget(BackgroundEditor editor) {
        // Null when the view has no background layer or it is of another type.
        return editor.view.getBackgroundLayer() instanceof BackgroundLayer
                ? (BackgroundLayer) editor.view.getBackgroundLayer() : null;
    }

    public static void hideOverlay(BackgroundEditor editor) {
        editor.overlayShown = false;
    }

    public static BackgroundEditor getEditView(BackgroundEditor editor) {
        return editor;
    }

    public void setEditMode(int mode) {
        view.setEditMode(mode);
    }

    public BackgroundLayer getHandingLayer() {
        return view.getHandingLayer() instanceof BackgroundLayer ? (BackgroundLayer) view.getHandingLayer() : null;
    }

    public static void setMode(BackgroundEditor editor, String mode) {
        editor.mode = mode;
    }

    public static void setLabel(BackgroundEditor editor, String label) {
        editor.label = label;
    }

    /** Holds the task until the gate of the current mode lets it run. */
    public static void attach(BackgroundEditor editor, LayerElement.Task task) {
        editor.gateTask = task;
    }

    public static void refreshPanel(BackgroundEditor editor) {
        editor.view.invalidate();
    }

    public static BackgroundEditor getSource(BackgroundEditor editor) {
        return editor;
    }

    /** Hands the target to the edit view as the layer being adjusted. */
    public void bind(BackgroundLayer target) {
        view.selectLayer(target);
    }
}
