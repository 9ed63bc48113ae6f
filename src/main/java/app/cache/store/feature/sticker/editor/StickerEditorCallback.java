/*
 * Connects sticker panel events to the owning StickerEditor through its static accessors, and
 * caches the chosen item (selectedItem) and a deferred one (pendingItem). A selection request
 * takes one of three paths: when the editor is busy it switches with a callback that may also show
 * the editor view; an unlocked item with a valid id is deferred; otherwise it does a plain switch.
 * Each switch path commits selectedItem only when its callback reports success. One shared
 * delayedHide callback is handed to the editor as holder or listener.
 */
package app.cache.store.feature.sticker.editor;

import app.cache.store.StringDecoder;
import app.cache.store.feature.data.model.item.StickerItem;
import app.cache.store.feature.flow.StickerListReport;
import app.cache.store.feature.sticker.panel.PanelRegistry;
import app.cache.store.feature.sticker.panel.StickerPanel;
import app.common.store.store.store.layer.LayerElement;

public class StickerEditorCallback implements StickerPanel {

    public final StickerEditor this$0;
    /**
     * Written when a switch succeeds, by getSelected, and by onShow when the editor has a pending
     * value.
     */
    public StickerItem selectedItem = null;
    /**
     * Set only on the deferred path in select, which leaves selectedItem unchanged.
     */
    public StickerItem pendingItem = null;
    public LayerElement.Callback delayedHide;

    public StickerEditorCallback(StickerEditor owner) {
        this.this$0 = owner;
        // Created once and reused, so every setHolder and setListener call passes the same
        // instance.
        this.delayedHide = new RefreshTask(this);
    }

    // Static accessors for the callback's item fields.
    public static StickerItem setSelectedItem(StickerEditorCallback callback, StickerItem item) {
        // Returns the item it stored, so a call can be used as an expression.
        callback.selectedItem = item;
        return item;
    }

    public static StickerItem getPendingItem(StickerEditorCallback callback) {
        return callback.pendingItem;
    }

    public static StickerItem getSelectedItem(StickerEditorCallback callback) {
        return callback.selectedItem;
    }

    @Override
    public void onShow() {
        // The holder, pending flag and transition state are all set before rendering, so the
        // render below sees the updated state.
        StickerEditor.setHolder(this$0, delayedHide);
        StickerEditor.setPending(this$0, true);
        StickerEditor.setTransitioning(this$0, 6);
        // The editor's pending value replaces selectedItem only when both the holder and its value
        // are non-null; otherwise the earlier selection is kept.
        if (StickerEditor.getPending(this$0) != null && StickerEditor.getPending(this$0).value != null) {
            selectedItem = StickerEditor.getPending(this$0).value;
        }

        // The list view gets the current item's id before rendering, so the renderer draws with
        // that selection already set.
        StickerEditor.getStickerListView(this$0).setSelectedStickerId(StickerEditor.getCurrentItem(this$0).getId());
        StickerEditor.getRenderer(this$0).render(StickerEditor.getLayerState(this$0).getLayersList(), StickerEditor.getStickerListView(this$0));
        // Each source is checked for null first, and null is passed in its place, so a missing
        // callback or state never gets dereferenced.
        StickerListReport.render(
                StringDecoder.decode(""),
                StickerEditor.getSelectionCallback(this$0) != null ? StickerEditor.selectionCallback(this$0).selectedItem : null,
                StickerEditor.getPendingCallback(this$0) != null ? StickerEditor.pendingCallback(this$0).pendingItem : null,
                StringDecoder.decode(""),
                null,
                null,
                StickerEditor.getHolderState(this$0) != null ? StickerEditor.holderState(this$0).current : null,
                StickerEditor.getHideCallback(this$0) != null ? StickerEditor.hideCallback(this$0).delayedHide : null,
                0L,
                0L
        );
    }

    @Override
    public void onHide() {
        StickerEditor.setVisible(this$0, true);
        StickerEditor.cancelPending(this$0);
        StickerEditor.reset(this$0, StringDecoder.decode(""));
    }

    @Override
    public void select(StickerItem item) {
        // Reselecting the same id does nothing: with selected id "a" and an item with id "a", no
        // branch runs. When selectedItem is null, the request always goes ahead.
        if (selectedItem == null || !selectedItem.getId().equals(item.getId())) {
            if (StickerEditor.getPendingManager(this$0) != null) {
                StickerEditor.getPendingManager(this$0).track(item);
            }

            // This busy path is the only one that sets the holder and can show the editor view,
            // and it shows it only when no transition is running.
            if (StickerEditor.isBusy(this$0)) {
                StickerEditor.setHolder(this$0, delayedHide);
                StickerEditor.switchSticker(this$0, item, flag -> {
                    if (flag) {
                        selectedItem = item;
                        StickerEditor.setGesture(this$0, !item.isLocked());
                        if (StickerEditor.getEditorView(this$0) != null) {
                            StickerEditor.getEditorView(this$0).setSticker(selectedItem);
                            if (!StickerEditor.isTransitioning(this$0)) {
                                StickerEditor.getEditorView(this$0).show();
                            }
                        }

                        StickerEditor.getRenderer(this$0).setSelected(item);
                    }
                });
                // This runs right after the switch is requested, without waiting for the callback
                // to report success.
                StickerEditor.resetPending(this$0);
                return;
            }

            // An unlocked item with a valid id is only recorded and passed to updateSticker; no
            // switch starts here.
            if (!item.isLocked() && LayerElement.decoder.isValid(item.getId())) {
                pendingItem = item;
                StickerEditor.updateSticker(this$0, item.getId());
                StickerEditor.setPreview(this$0, StringDecoder.decode(""));
                StickerEditor.setTitle(this$0, StringDecoder.decode(""));
                StickerEditor.setListener(this$0, delayedHide);
                return;
            }

            // Locked items and invalid ids reach this path. It matches the busy path, except that
            // it neither sets the holder nor shows the view.
            StickerEditor.switchSticker(this$0, item, flag -> {
                if (flag) {
                    selectedItem = item;
                    StickerEditor.setGesture(this$0, !item.isLocked());
                    if (StickerEditor.getEditorView(this$0) != null) {
                        StickerEditor.getEditorView(this$0).setSticker(selectedItem);
                    }

                    StickerEditor.getRenderer(this$0).setSelected(item);
                }
            });
            StickerEditor.resetPending(this$0);
        }
    }

    @Override
    public StickerItem getSelected() {
        // The renderer's choice overwrites the cached selectedItem, so this getter changes state.
        StickerItem selected = StickerEditor.getRenderer(this$0).resolveSelected();
        selectedItem = selected;
        return selected;
    }

    @Override
    public boolean isVisible() {
        // Visibility reports the editor's busy state, the same check that select uses to choose
        // its first path.
        return StickerEditor.isBusy(this$0);
    }

    @Override
    public void dismiss() {
        StickerEditor.releaseSticker(this$0);
    }

    @Override
    public void close() {
        // Unregistering is separate from dismiss, which only releases the sticker and leaves this
        // callback registered.
        PanelRegistry.unregister(this);
    }
}
