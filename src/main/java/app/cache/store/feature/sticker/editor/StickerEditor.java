/*
 * Loads the built-in stickers into a list of unlocked items, creates and registers the
 * StickerEditorCallback panel, and keeps a single sticker layer on the StickerEditView.
 * switchSticker decodes an item's drawable, swaps it in for the previous layer, writes the item's
 * id on the label and runs the hide task. RefreshTask calls switchSticker for a held sticker and
 * marks that sticker selected when the call succeeds. The held sticker lives in pending:
 * updateSticker fills it from the panel and cancelPending clears it. Most other members are
 * setters, getters or static accessors that return the editor or its panel.
 */
package app.cache.store.feature.sticker.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.cache.store.core.sticker.StickerItem.BuiltInStickerSource;
import app.cache.store.core.sticker.entry.StickerEntry;
import app.cache.store.core.sticker.registry.StringDecoder;
import app.cache.store.feature.data.model.item.StickerItem;
import app.cache.store.feature.sticker.editor.view.StickerLabel;
import app.cache.store.feature.sticker.panel.PanelRegistry;
import app.common.store.store.store.layer.LayerElement;
import app.sticker.edit.StickerEditView;
import app.sticker.edit.drawable.ImageLayer;
import app.sticker.edit.drawable.Layer;
import app.sticker.filter.Filter;

/**
 * The editor's sticker list: the built-in sticker pack, the one sticker it puts on the edit view,
 * the sticker held until its gate lets it through, and the label that names a new sticker.
 */
public class StickerEditor {
    public final StickerEditView view;
    /**
     * Bound to the main looper, so work posted through getHandler runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<StickerItem> stickers = new ArrayList<>();
    /**
     * Filled by track in call order; the same item can be added more than once.
     */
    public final List<StickerItem> tracked = new ArrayList<>();
    public final Pending pending = new Pending();
    public final Hider hider;
    public final StickerEditorCallback panel;
    /**
     * current and currentLayer are set together by switchSticker and cleared together by
     * releaseSticker.
     */
    public StickerItem current;
    public Layer currentLayer;
    public StickerItem selected;
    public StickerItem shown;
    public LayerElement.Callback holder;
    public LayerElement.Callback listener;
    public String selectedStickerId;
    public String preview;
    public String title;
    public boolean pendingShown;
    public boolean visible;
    public boolean busy;
    /**
     * Zero means idle. isTransitioning treats any other value as transitioning, and reset sets it
     * back to zero.
     */
    public int transitioning;

    public StickerEditor(StickerEditView view, StickerLabel label) {
        this.view = view;
        this.hider = new Hider(label);
        StringDecoder registry = new StringDecoder();
        new BuiltInStickerSource().populate(registry);
        // Each built-in entry becomes an unlocked item, in the registry's order. Its id is the
        // entry's numeric id as text and its drawable is the entry's preview resource.
        for (StickerEntry entry : registry.entries) {
            stickers.add(new StickerItem(String.valueOf(entry.getItem().id), entry.getItem().previewRes, false));
        }
        // The panel is built after stickers is filled and is added to PanelRegistry. It stays
        // there until something calls unregister.
        panel = new StickerEditorCallback(this);
        PanelRegistry.register(panel);
    }

    /** The sticker held until its gate lets it through. */
    public static class Pending {
        public StickerItem value;
    }

    public interface BoolCallback {
        void onResult(boolean ok);
    }

    /** Shows the label with the sticker's name, then hides it. */
    public class Hider {
        public final StickerEditor this$0 = StickerEditor.this;
        public final StickerLabel label;
        /**
         * The id that switchSticker last wrote on the label; null until the first switch.
         */
        public String lastLabel;

        Hider(StickerLabel label) {
            this.label = label;
        }

        public static Object lastLabel(Hider hider) {
            return hider.lastLabel;
        }

        public static Object label(Hider hider) {
            return hider.label;
        }
    }

    public static Handler getHandler(StickerEditor editor) {
        return editor.handler;
    }

    /** Puts the sticker's bitmap on the edit view in place of the last one; tells whether it could. */
    public static void switchSticker(StickerEditor editor, StickerItem item, BoolCallback callback) {
        // decodeResource returns null when the resource cannot be decoded. The view is then left
        // as it was and the callback receives false.
        Bitmap bitmap = BitmapFactory.decodeResource(editor.view.getResources(), item.drawableRes);
        if (bitmap == null) {
            callback.onResult(false);
            return;
        }
        // The old layer is removed first, so the view holds at most one sticker layer from this
        // editor.
        if (editor.currentLayer != null) {
            editor.view.removeLayer(editor.currentLayer);
        }
        editor.currentLayer = new ImageLayer(new Filter(), bitmap);
        editor.view.addLayer(editor.currentLayer);
        editor.current = item;
        editor.hider.lastLabel = item.getId();
        editor.hider.label.setText(item.getId());
        editor.hider.label.setVisibility(View.VISIBLE);
        new DelayedHideTask(editor.hider).run();
        // The callback runs on the calling thread before switchSticker returns, so RefreshTask
        // marks the item selected in the same call.
        callback.onResult(true);
    }

    /**
     * Both fields are cleared after the layer is removed, so a later switchSticker does not try to
     * remove that layer again.
     */
    public static void releaseSticker(StickerEditor editor) {
        if (editor.currentLayer != null) {
            editor.view.removeLayer(editor.currentLayer);
        }
        editor.currentLayer = null;
        editor.current = null;
    }

    public static void setHolder(StickerEditor editor, LayerElement.Callback callback) {
        editor.holder = callback;
    }

    public static void setListener(StickerEditor editor, LayerElement.Callback callback) {
        editor.listener = callback;
    }

    public static void setPending(StickerEditor editor, boolean shown) {
        editor.pendingShown = shown;
    }

    public static Pending getPending(StickerEditor editor) {
        return editor.pending;
    }

    /**
     * Drops the held sticker and its listener but leaves pendingShown unchanged; resetPending
     * clears that flag.
     */
    public static void cancelPending(StickerEditor editor) {
        editor.pending.value = null;
        editor.listener = null;
    }

    public static void resetPending(StickerEditor editor) {
        editor.pendingShown = false;
    }

    public static void setTransitioning(StickerEditor editor, int state) {
        editor.transitioning = state;
    }

    public static boolean isTransitioning(StickerEditor editor) {
        // Any non-zero state counts, so both 1 and 2 return true.
        return editor.transitioning != 0;
    }

    /**
     * Sets the transition state to zero and sets the title in one call.
     */
    public static void reset(StickerEditor editor, String title) {
        editor.transitioning = 0;
        editor.title = title;
    }

    /**
     * Returns the editor it is given. getCurrentItem, getRenderer, getLayerState, getHolderState,
     * holderState, getPendingManager and getEditorView do the same.
     */
    public static StickerEditor getStickerListView(StickerEditor editor) {
        return editor;
    }

    public void setSelectedStickerId(String id) {
        selectedStickerId = id;
    }

    public static StickerEditor getCurrentItem(StickerEditor editor) {
        return editor;
    }

    /** The id of the sticker on the edit view, or null. */
    public String getId() {
        // Null while no sticker is on the view, that is, before the first switchSticker or after
        // releaseSticker.
        return current == null ? null : current.getId();
    }

    public static StickerEditor getRenderer(StickerEditor editor) {
        return editor;
    }

    /**
     * Both arguments are ignored. The call only invalidates the view so that it redraws.
     */
    public void render(List<Layer> layers, StickerEditor list) {
        view.invalidate();
    }

    public void setSelected(StickerItem item) {
        selected = item;
    }

    public StickerItem resolveSelected() {
        return selected;
    }

    public static StickerEditor getLayerState(StickerEditor editor) {
        return editor;
    }

    public List<Layer> getLayersList() {
        // Returns the view's own list object, so changing that list changes the view's layers.
        return view.layers;
    }

    /**
     * All six callback getters return the one panel built in the constructor.
     */
    public static StickerEditorCallback getSelectionCallback(StickerEditor editor) {
        return editor.panel;
    }

    public static StickerEditorCallback selectionCallback(StickerEditor editor) {
        return editor.panel;
    }

    public static StickerEditorCallback getPendingCallback(StickerEditor editor) {
        return editor.panel;
    }

    public static StickerEditorCallback pendingCallback(StickerEditor editor) {
        return editor.panel;
    }

    public static StickerEditorCallback getHideCallback(StickerEditor editor) {
        return editor.panel;
    }

    public static StickerEditorCallback hideCallback(StickerEditor editor) {
        return editor.panel;
    }

    public static StickerEditor getHolderState(StickerEditor editor) {
        return editor;
    }

    public static StickerEditor holderState(StickerEditor editor) {
        return editor;
    }

    public static void setVisible(StickerEditor editor, boolean visible) {
        editor.visible = visible;
    }

    public static StickerEditor getPendingManager(StickerEditor editor) {
        return editor;
    }

    public void track(StickerItem item) {
        tracked.add(item);
    }

    public static boolean isBusy(StickerEditor editor) {
        return editor.busy;
    }

    public static void setGesture(StickerEditor editor, boolean enabled) {
        editor.view.setEnabled(enabled);
    }

    public static StickerEditor getEditorView(StickerEditor editor) {
        return editor;
    }

    public void setSticker(StickerItem item) {
        shown = item;
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    /** Marks the held sticker in the list. */
    public static void updateSticker(StickerEditor editor, String id) {
        // Copies the panel's pendingItem as it is at this moment. Later changes on the panel are
        // not seen until updateSticker runs again.
        editor.selectedStickerId = id;
        editor.pending.value = editor.panel.pendingItem;
    }

    public static void setPreview(StickerEditor editor, String preview) {
        editor.preview = preview;
    }

    public static void setTitle(StickerEditor editor, String title) {
        editor.title = title;
    }
}
