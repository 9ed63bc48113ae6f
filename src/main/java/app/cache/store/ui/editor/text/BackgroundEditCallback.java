/*
 * Manages background editing for a sticker editor. When the panel reports state 0, it snapshots
 * the edit view's current background. Picked items are loaded into the view as the new background.
 * On close it restores the snapshot; on end it commits the applied background into the layer
 * manager and undo stack. Picker events arrive through the listener field and go to onItemAction,
 * which, by item type, loads a background, places an item or navigates elsewhere. onStateChanged
 * must run before loadItem, close and onEnd, because those read the bitmap, layer copy, mask and
 * applied flag it sets up.
 */
package app.cache.store.ui.editor.text;

import android.graphics.Bitmap;

import com.apicture.llmmqbz.R;

import app.base.widget.DelegatingRenderer;
import app.cache.store.StringDecoder;
import app.cache.store.ui.data.entity.element.sticker.PickerItem;
import app.cache.store.ui.editor.binding.BackgroundPanel;
import app.cache.store.ui.editor.binding.BackgroundPanelDefaults;
import app.cache.store.ui.editor.download.Downloader;
import app.cache.store.ui.editor.download.BitmapReader;
import app.cache.store.ui.editor.model.BackgroundModel;
import app.cache.store.ui.editor.model.MaskModel;
import app.cache.store.ui.editor.text.config.PageRenderer;
import app.cache.store.ui.editor.text.config.ActionListRenderer;
import app.cache.store.ui.layer.LayerElement;
import app.cache.store.ui.res.MaterialFolders;
import app.cache.store.ui.sticker.mask.BackgroundMask;
import app.cache.store.ui.sticker.mask.MaskElement;
import app.cache.store.ui.tracking.PickEvent;
import app.cache.store.utils.Toasts;
import app.lib.store.store.store.base.element.ItemListener;

public class BackgroundEditCallback implements BackgroundPanel {

    /**
     * Item applied by the latest successful loadItem; onEnd reads it, and only after applied is
     * true, since state 0 resets it to null.
     */
    public PickerItem stickerItem;
    /**
     * Last value passed to onStateChanged; close and onEnd restore or commit only when it is 0.
     */
    public int state;
    public DelegatingRenderer renderer;
    public PickEvent tracker;
    public Bitmap bitmap;
    /**
     * A copy rather than the live element, so loadItem nulling fields on the live element leaves
     * this snapshot intact for close.
     */
    public LayerElement backgroundLayer;
    /**
     * Decides whether close restores the snapshot bitmap and layer or clears the background.
     */
    public boolean hasBackground;
    public final StickerEditor outer;
    /**
     * Set only inside loadItem's load callback and reset on every state change.
     */
    public boolean applied;
    /**
     * Mask found on the sticker view at state 0, reattached when applying and converted to a model
     * on commit.
     */
    public BackgroundMask mask;
    public PickerItem selectedItem;
    public ItemListener listener;

    public BackgroundEditCallback(StickerEditor editor) {
        this.outer = editor;
        applied = false;
        mask = null;
        selectedItem = null;
        // Installed on the editor by onItemChanged, so picker actions are routed to onItemAction.
        listener = new ItemListener() {
            @Override
            public void onAction(PickerItem sticker, int type, int action) {
                onItemAction(sticker, type, action);
            }
        };
    }

    public static PickerItem getSelectedItem(BackgroundEditCallback context) {
        return context.selectedItem;
    }

    public static DelegatingRenderer getRenderer(BackgroundEditCallback context) {
        return context.renderer;
    }

    /**
     * Leaves edit mode, restoring the background captured when editing started
     * if a new one was applied meanwhile.
     */
    @Override
    public void close() {
        // Offset is reset first, so the panel returns to rest whichever branch follows.
        StickerEditor.setOffset(outer, 0.0F, 0);
        // Restoring is only needed when loadItem changed the view during state 0; otherwise the
        // original background is still shown.
        if (applied) {
            if (state == 0) {
                if (hasBackground) {
                    StickerEditor.getEditView(outer).setBitmap(bitmap);
                    StickerEditor.getEditView(outer).setBackgroundLayerElement(backgroundLayer);
                } else {
                    StickerEditor.getEditView(outer).clearBackground();
                }
                // loadItem marks the mask selected; here it is deselected before being reattached.
                if (mask != null) {
                    mask.setSelected(false);
                    StickerEditor.getEditView(outer).setBackgroundMask(mask);
                }
                StickerEditor.getEditView(outer).refresh();
            }
        }
        // Drops the snapshot reference once editing ends; onEnd does the same.
        bitmap = null;
        StickerEditor.getEditView(outer).setEditMode(0);
        StickerEditor.onEditFinished(outer);
        StickerEditor.setCurrentPath(outer, null);
    }

    public final void loadItem(String actionType, PickerItem sticker) {
        // Asynchronous; a null bitmap returns early, so a failed load leaves the view, flags and
        // undo stack untouched.
        BitmapReader.loadBitmap(StickerEditor.getContext(outer),
                sticker.getPath(), bitmap -> {
                    if (bitmap == null) {
                        return;
                    }
                    if (BackgroundEditCallback.this.mask != null) {
                        BackgroundEditCallback.this.mask.setSelected(true);
                        StickerEditor.getEditView(outer).setBackgroundMask(BackgroundEditCallback.this.mask);
                    }
                    // Clears the live background element's item data so it holds only the new
                    // bitmap; the copy in backgroundLayer is unaffected.
                    StickerEditor.getEditView(outer).getBackgroundLayerElement().path = null;
                    StickerEditor.getEditView(outer).getBackgroundLayerElement().tracker = null;
                    StickerEditor.getEditView(outer).getBackgroundLayerElement().actionList = null;
                    StickerEditor.getEditView(outer).getBackgroundLayerElement().item = null;
                    StickerEditor.getEditView(outer).getBackgroundLayerElement().renderer = null;
                    StickerEditor.getEditView(outer).setBitmap(bitmap);
                    stickerItem = sticker;

                    // Undo state is pushed after the bitmap is set and before the view refreshes.
                    StickerEditor.getUndoManager(outer).push();
                    StickerEditor.getEditView(outer).refresh();
                    StickerEditor.setPreviewPath(outer, sticker.getPath());
                    outer.selectItem(sticker);
                    // Replaced on each apply, so onEnd reports only the latest pick.
                    tracker = new PickEvent(actionType,
                            sticker);
                    // Set last, so close and onEnd act only once the view has really changed.
                    applied = true;
                });
    }

    @Override
    public void onItemAction(PickerItem sticker, int type, int action) {
        // Picking the item whose path equals the current path in state 0 does nothing, for example
        // when the same background is tapped twice.
        if (state == 0 && StickerEditor.getCurrentPath(outer) != null
                && StickerEditor.getCurrentPath(outer).equals(sticker.getPath())) {
            return;
        }
        // Type 0 applies the item as background; action 10 or 14 picks a different tracking key
        // than the default.
        if (type == 0) {
            String key = StringDecoder.resolve("");
            if (action == 10) {
                key = StringDecoder.resolve("");
            } else if (action == 14) {
                key = StringDecoder.resolve("");
            }
            loadItem(key, sticker);
        } else if (type == 1 || type == 2 || type == 3) {
            if (action == 15) {
                if (StickerEditor.getPlacer(outer).getCount() >= 15) {
                    showLimitToast();
                    return;
                }
                outer.openItem(sticker.getPath(), 1);
                return;
            }
            if (action == 13) {
                outer.selectItem(sticker);
            } else if (action != 16) {
                return;
            }
            // A pending path takes priority over placement: the editor navigates there and edit
            // mode closes.
            if (StickerEditor.getPendingPath(outer) != null) {
                StickerEditor.navigate(outer, StickerEditor.getPendingPath(outer),
                        sticker.getPath(), sticker.getActionList());
                close();
                return;
            }
            // With 15 items already placed the add is refused; at 14 one more is allowed.
            if (StickerEditor.getPlacer(outer).getCount() >= 15) {
                showLimitToast();
                return;
            }
            // Action 13 places with mode 0, action 16 with mode 4.
            int placementMode = action == 13 ? 0 : 4;
            StickerEditor.getPlacer(outer).add(sticker, StickerEditor.getEditView(outer),
                    placementMode, () -> StickerEditor.finishAdd(outer));
        } else if (type == 4) {
            String path = sticker.getPath();
            if (path.startsWith(MaterialFolders.getId(StringDecoder.resolve("")))) {
                outer.openPath(path);
                StickerEditor.navigate(outer, StickerEditor.getPendingPath(outer), path, "");
                close();
            } else if (StickerEditor.getTargetItem(outer) != null
                    && StickerEditor.getTargetItem(outer).type == 4) {
                outer.openPath(path);
                StickerEditor.navigate(outer, StickerEditor.getPendingPath(outer), path, "");
                close();
            } else {
                // Unlike close, this leaves edit mode without restoring the snapshot or finishing
                // the edit.
                StickerEditor.setOffset(outer, 0.0F, 0);
                StickerEditor.getEditView(outer).setEditMode(0);
                outer.openItem(path, 6);
            }
        }
    }

    // Tells the user that no more than 15 items can be placed.
    private void showLimitToast() {
        // The resource string receives 15 as its format argument.
        String message = String.format(
                StickerEditor.getContext(outer).getResources().getString(R.string.max_item_count), 15);
        Toasts.showToast(StickerEditor.getContext(outer), message);
    }

    @Override
    public void onStart() {
        // The panel stays disabled and loading shown until the download callback runs.
        StickerEditor.setLoading(outer, true);
        StickerEditor.getPanel(outer).setEnabled(false);
        // The callback clears itself and releases the downloader before handling the result.
        // Status 3 shows a failure toast, and a null sticker ends after cleanup.
        Downloader.setCallback((status, progress, sticker) -> {
            if (status == 3) {
                Toasts.showToastRes(StickerEditor.getContext(outer), R.string.download_failed);
            }
            StickerEditor.setLoading(outer, false);
            StickerEditor.getPanel(outer).reset();
            Downloader.setCallback(null);
            Downloader.release();
            if (sticker == null) {
                return;
            }
            String key = StringDecoder.resolve("");
            loadItem(key, sticker);
            // Progress is applied to the action list only when the holder has one.
            ActionListRenderer actionRenderer = StickerEditor.getStickerHolder(outer).getActionList();
            if (actionRenderer == null) {
                return;
            }
            actionRenderer.apply(progress, sticker.getActionList());
        });
        // The callback is registered before preparing starts.
        Downloader.prepare(StickerEditor.getContext(outer));
    }

    @Override
    public void onEnd() {
        StickerEditor.setOffset(outer, 0.0F, 0);
        // Commit runs only when something was applied in state 0, mirroring the restore condition
        // in close.
        if (applied && state == 0) {
            if (tracker != null) {
                StickerEditor.trackEvent(outer, tracker);
            }
            StickerEditor.getEditView(outer).resetLayers();
            // After the layers reset, the background element is hidden with opacity 0, and the
            // applied item is bound to the layer for its action list.
            StickerEditor.getEditView(outer).getBackgroundLayerElement().opacity = 0;
            LayerElement backgroundMask = StickerEditor.getEditView(outer).getLayer(stickerItem.getActionList());
            backgroundMask.setSticker(stickerItem);
            MaskModel backgroundLayer = null;
            if (mask != null) {
                // The mask becomes a model paired with the holder's selected item and is detached
                // from the sticker view.
                backgroundLayer = MaskModel.fromMask(mask, StickerEditor.getStickerHolder(outer).getSelectedItem());
                StickerEditor.getEditView(outer).getStickerView().setBackgroundLayerMask(null);
            }
            // Stays null when there was no mask, which clears any earlier mask model.
            StickerEditor.getLayerManager(outer).mask.mask = backgroundLayer;
            BackgroundModel sticker = BackgroundModel.fromLayer(StickerEditor.getLayerManager(outer), backgroundMask);
            StickerEditor.getLayerManager(outer).setSticker(sticker);
            // Undo state is pushed after the layer manager holds the new background model.
            StickerEditor.getUndoManager(outer).push();
        }
        StickerEditor.getEditView(outer).setEditMode(0);
        StickerEditor.onEditFinished(outer);
        StickerEditor.setCurrentPath(outer, null);
        bitmap = null;
    }

    @Override
    public void onProgress(int offset) {
        BackgroundPanelDefaults.bind(this, offset);
    }

    @Override
    public void onItemChanged(PickerItem item, DelegatingRenderer preBinding) {
        // The instanceof checks below test the renderer from the previous call, because the new
        // one is stored only afterwards.
        selectedItem = item;
        if (item != null) {
            StickerEditor.onActionListChanged(outer, item.getActionList());
            if (renderer instanceof ActionListRenderer) {
                StickerEditor.setSelectedPath(outer, StringDecoder.resolve(""));
            }
            if (renderer instanceof PageRenderer) {
                StickerEditor.setSelectedPath(outer, StringDecoder.resolve(""));
            }
        }
        renderer = preBinding;
        StickerEditor.setItemListener(outer, listener);
    }

    @Override
    public void onStateChanged(int state) {
        this.state = state;
        // State 0 starts an edit, so the preview is cleared and the background, layer copy and
        // mask are captured for close to restore.
        if (state == 0) {
            StickerEditor.setPreviewPath(outer, null);
            bitmap = StickerEditor.getEditView(outer).getBackgroundBitmap();
            hasBackground = outer.hasBackgroundBitmap();
            tracker = null;
            stickerItem = null;
            backgroundLayer = StickerEditor.getEditView(outer).getBackgroundLayerElement().copy();
            MaskElement backgroundMask = StickerEditor.getEditView(outer).getStickerView().getBackgroundLayerMask();
            if (backgroundMask != null) {
                // The sticker view's mask is kept as a BackgroundMask for reuse by loadItem and
                // onEnd.
                mask = (BackgroundMask) backgroundMask;
            } else {
                mask = null;
            }
        }
        // Reset on every state change, so a pending restore or commit from an earlier load is
        // dropped.
        applied = false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll offsets go to the editor unchanged; close and onEnd reset them to zero.
        StickerEditor.setOffset(outer, positionOffset, positionOffsetPixels);
    }
}
