/*
 * Keeps the editor's background and materials state around a StickerEditView. The background
 * bitmap lives on the view's background layer, created on the first setBitmap, while the layer
 * element, mask and model are held here. Each push records the current bitmap and a copy of the
 * element, and the constructor pushes once, so undo always keeps that first snapshot. Materials
 * are decoded from their files and added to the view as image layers. The remaining methods record
 * paths, the selected item, navigation, panel state and pick events.
 */
package app.cache.store.ui.editor.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

import app.cache.store.ui.data.entity.element.sticker.PickerItem;
import app.cache.store.ui.editor.model.BackgroundModel;
import app.cache.store.ui.editor.model.MaskModel;
import app.cache.store.ui.editor.text.config.ActionListRenderer;
import app.cache.store.ui.layer.LayerElement;
import app.cache.store.ui.list.binding.BackgroundLayer;
import app.cache.store.ui.sticker.mask.BackgroundMask;
import app.cache.store.ui.sticker.mask.MaskElement;
import app.cache.store.ui.tracking.PickEvent;
import app.lib.store.store.store.base.element.ItemListener;
import app.sticker.edit.StickerEditView;
import app.sticker.edit.drawable.ImageLayer;
import app.sticker.filter.Filter;

/**
 * The editor's background and materials: the background layer of the edit view with what it
 * shows and the mask over it, the materials placed as stickers, and the undo history.
 */
public class StickerEditor {
    public final StickerEditView view;
    public final BackgroundEditCallback panel = new BackgroundEditCallback(this);
    /**
     * Oldest first; the last entry is the current state and the first is the baseline the
     * constructor pushed.
     */
    public final List<Snapshot> undo = new ArrayList<>();
    /**
     * Stickers added through add, in order; getCount returns its size.
     */
    public final List<ImageLayer> placed = new ArrayList<>();
    /**
     * Filled by trackEvent in arrival order.
     */
    public final List<PickEvent> events = new ArrayList<>();
    public final MaskHolder mask = new MaskHolder();
    /**
     * Starts non-null so the constructor's push can copy it.
     */
    public LayerElement backgroundElement = new LayerElement();
    public MaskElement backgroundMask;
    public BackgroundModel background;
    public ItemListener itemListener;
    public Target target;
    public PickerItem selected;
    public String currentPath;
    public String previewPath;
    /**
     * Set by openPath and cleared by navigate.
     */
    public String pendingPath;
    public String selectedPath;
    public String actionList;
    public String navigation;
    public boolean loading;
    /**
     * Stays true until setEnabled(false); reset sets it back to true.
     */
    public boolean panelEnabled = true;
    public float offset;

    public StickerEditor(StickerEditView view) {
        this.view = view;
        // Baseline snapshot, taken after field setup, holding whatever bitmap the view has at this
        // point, or null.
        push();
    }

    /** The background as it was at one step of the history. */
    public static class Snapshot {
        final Bitmap bitmap;
        final LayerElement element;

        Snapshot(Bitmap bitmap, LayerElement element) {
            this.bitmap = bitmap;
            this.element = element;
        }
    }

    /** The item last opened, with the mode it was opened in. */
    public static class Target {
        public final int type;

        Target(int type) {
            this.type = type;
        }
    }

    public static class MaskHolder {
        public MaskModel mask;
    }

    // The edit view's background

    public static StickerEditor getEditView(StickerEditor editor) {
        return editor;
    }

    public void setBitmap(Bitmap bitmap) {
        // The first call creates the background layer, even for a null bitmap; later calls swap
        // the bitmap on that layer.
        if (view.getBackgroundLayer() == null) {
            view.setBackgroundLayer(new BackgroundLayer(bitmap));
        } else {
            view.getBackgroundLayer().setBitmap(bitmap);
        }
        view.invalidate();
    }

    public Bitmap getBackgroundBitmap() {
        // Null both when there is no layer and when the layer has no bitmap.
        return view.getBackgroundLayer() == null ? null : view.getBackgroundLayer().getBitmap();
    }

    public boolean hasBackgroundBitmap() {
        return getBackgroundBitmap() != null;
    }

    public void clearBackground() {
        // Leaves a background layer with no bitmap rather than removing the layer.
        setBitmap(null);
    }

    public void setBackgroundLayerElement(LayerElement element) {
        backgroundElement = element;
    }

    public LayerElement getBackgroundLayerElement() {
        return backgroundElement;
    }

    public LayerElement getLayer(String actionList) {
        return backgroundElement;
    }

    public void setBackgroundMask(BackgroundMask mask) {
        backgroundMask = mask;
    }

    public void refresh() {
        view.invalidate();
    }

    public void setEditMode(int mode) {
        view.setEditMode(mode);
    }

    public void resetLayers() {
        view.selectLayer(null);
    }

    public StickerEditor getStickerView() {
        return this;
    }

    public MaskElement getBackgroundLayerMask() {
        return backgroundMask;
    }

    public void setBackgroundLayerMask(MaskElement mask) {
        backgroundMask = mask;
    }

    // Undo history

    public static StickerEditor getUndoManager(StickerEditor editor) {
        return editor;
    }

    public void push() {
        // Stores the bitmap reference and a copy of the element, so reassigning backgroundElement
        // later leaves this entry as it is.
        undo.add(new Snapshot(getBackgroundBitmap(), backgroundElement.copy()));
    }

    /** Brings back the background of the step before the last; false when there is none. */
    public boolean undo() {
        // With only the baseline left there is nothing to undo.
        if (undo.size() < 2) {
            return false;
        }
        // Drops the current step and restores the one before it: from [A, B, C], C goes and B's
        // bitmap and element come back, leaving [A, B].
        undo.remove(undo.size() - 1);
        Snapshot last = undo.get(undo.size() - 1);
        setBitmap(last.bitmap);
        // Reassigned from copy() of the snapshot's element, as push did when storing it.
        backgroundElement = last.element.copy();
        return true;
    }

    // Materials placed as stickers

    public static StickerEditor getPlacer(StickerEditor editor) {
        return editor;
    }

    public int getCount() {
        return placed.size();
    }

    /** Puts the material's bitmap on the edit view as a sticker, then runs done. */
    public void add(PickerItem item, StickerEditor editView, int mode, Runnable done) {
        // Decoded on the calling thread; an unreadable file returns early, so nothing is placed
        // and done does not run.
        Bitmap bitmap = BitmapFactory.decodeFile(item.getPath());
        if (bitmap == null) {
            return;
        }
        ImageLayer sticker = new ImageLayer(new Filter(), bitmap);
        // Tracked here and added to the view, so getCount counts it.
        placed.add(sticker);
        view.addLayer(sticker);
        done.run();
    }

    public static void finishAdd(StickerEditor editor) {
        editor.view.setEditMode(0);
    }

    public void selectItem(PickerItem item) {
        selected = item;
    }

    public void openItem(String path, int mode) {
        // Remembers the mode, then places the file as a sticker and sets edit mode 0 once it is
        // added.
        target = new Target(mode);
        add(new PickerItem(path, ""), this, mode, () -> finishAdd(this));
    }

    public void openPath(String path) {
        pendingPath = path;
    }

    public static void navigate(StickerEditor editor, String from, String to, String actionList) {
        // Records the move as from, an arrow and to, so list and detail give list -> detail, and
        // drops any path openPath left pending.
        editor.navigation = from + " -> " + to;
        editor.pendingPath = null;
    }

    // State of the panel

    public static void setOffset(StickerEditor editor, float offset, int pixels) {
        editor.offset = offset;
    }

    public static void onEditFinished(StickerEditor editor) {
        // Clears the flag that setLoading sets.
        editor.loading = false;
    }

    public static void setCurrentPath(StickerEditor editor, String path) {
        editor.currentPath = path;
    }

    public static String getCurrentPath(StickerEditor editor) {
        return editor.currentPath;
    }

    public static Context getContext(StickerEditor editor) {
        return editor.view.getContext();
    }

    public static void setPreviewPath(StickerEditor editor, String path) {
        editor.previewPath = path;
    }

    public static String getPendingPath(StickerEditor editor) {
        return editor.pendingPath;
    }

    public static Target getTargetItem(StickerEditor editor) {
        return editor.target;
    }

    public static void setLoading(StickerEditor editor, boolean loading) {
        editor.loading = loading;
    }

    public static StickerEditor getPanel(StickerEditor editor) {
        return editor;
    }

    public void setEnabled(boolean enabled) {
        panelEnabled = enabled;
    }

    public void reset() {
        panelEnabled = true;
    }

    public static StickerEditor getStickerHolder(StickerEditor editor) {
        return editor;
    }

    public ActionListRenderer getActionList() {
        return null;
    }

    public Object getSelectedItem() {
        return selected;
    }

    public static void trackEvent(StickerEditor editor, PickEvent event) {
        editor.events.add(event);
    }

    public static StickerEditor getLayerManager(StickerEditor editor) {
        return editor;
    }

    public void setSticker(BackgroundModel model) {
        background = model;
    }

    public static void onActionListChanged(StickerEditor editor, String actionList) {
        editor.actionList = actionList;
    }

    public static void setSelectedPath(StickerEditor editor, String path) {
        editor.selectedPath = path;
    }

    public static void setItemListener(StickerEditor editor, ItemListener listener) {
        editor.itemListener = listener;
    }
}
