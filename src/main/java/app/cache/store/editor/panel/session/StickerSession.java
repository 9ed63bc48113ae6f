/*
 * Runs one sticker-editing session for the editor. onShow takes a snapshot of the editor's current
 * effects sticker: its key, a matrix copy and two blend copies. Picking an item places a new
 * sticker through applySticker. onHide keeps the edits and records a history entry when hasChanged
 * finds a difference, while close puts the snapshot sticker back or clears the editor. Both exits
 * empty the session fields through clearState, so onShow must run again before the next edit.
 */
package app.cache.store.editor.panel.session;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.text.TextUtils;

import app.core.render.EffectRenderer;
import app.ui.impl.impl.impl.core.LayerElement;
import app.cache.store.editor.panel.api.EffectsPanel;
import app.cache.store.editor.panel.session.blend.Blend;
import app.cache.store.editor.panel.history.HistoryEntry;
import app.cache.store.editor.sticker.widget.EffectsSticker;
import app.cache.store.editor.sticker.widget.BitmapLoader;
import app.cache.store.editor.data.StickerData;
import app.cache.store.editor.library.model.layer.item.StickerAsset;

public class StickerSession implements EffectsPanel {

    private final EditorHost host;

    public EffectsSticker currentSticker;
    /**
     * Blend being edited; setBlend stores the caller's object here without copying it.
     */
    public Blend pendingBlend;
    public EffectRenderer renderer;
    /**
     * Key of the sticker present when onShow ran; only onShow assigns a non-null value.
     */
    public String currentKey;
    public String title;
    /**
     * Key of the sticker placed most recently; applySticker sets it and onReset nulls it.
     */
    public String lastKey;
    /**
     * Copy of the blend at show time, which close reapplies and getBlend hands out.
     */
    public Blend blend;
    public LayerElement.Callback sticker;
    public Matrix matrix;

    public StickerSession(EditorHost host) {
        this.host = host;
        this.lastKey = null;
        this.currentKey = null;
        // One callback instance, built here and passed to selectSticker on every onTextLoaded.
        this.sticker = new DelayedHideTask(this);
    }

    public static String getTitle(StickerSession session) {
        return session.title;
    }

    public static EffectRenderer getRenderer(StickerSession session) {
        return session.renderer;
    }

    @Override
    public void close() {
        if (currentSticker != null) {
            StickerAsset item = EditorHost.getStickerMap(host).get(currentKey);
            // force is true, so the snapshot sticker is re-added even when lastKey already matches
            // it, and the saved matrix restores its placement.
            applySticker(item, blend, true, matrix);
        } else {
            onReset();
        }

        EditorHost.getEditor(host).setEditMode(0);
        if (EditorHost.getEditor(host).isHandingLayer()) {
            EffectRenderer effect = EditorHost.getRenderManager(host).findRenderer(EditorHost.getEditor(host).getHandingLayer());
            if (effect != null) {
                EditorHost.getLayers(host).removeLayer(effect.getLayerId());
            }
        }

        EditorHost.clearSelection(host);
        clearState();
        EditorHost.refresh(host);
    }

    @Override
    public void onShow() {
        EditorHost.getEditor(host).setEditMode(4);
        EditorHost.getEditor(host).resetView();

        currentSticker = EditorHost.getEditor(host).getCurrentEffectsSticker();
        if (currentSticker == null) {
            return;
        }

        // Copying keeps the snapshot unchanged if the sticker's own matrix is later altered.
        matrix = new Matrix(currentSticker.getMatrix());
        StickerData sticker = currentSticker.getSticker();
        // onHide sets enabled back to true on whichever sticker is current at that point.
        sticker.enabled = false;

        currentKey = sticker.key;
        // Both keys start equal, so hasChanged begins by comparing only the blends.
        lastKey = sticker.key;

        if (sticker.blend != null) {
            blend = sticker.blend.copy();
            // Two separate copies, so edits to pendingBlend never change blend and hasChanged can
            // compare them.
            pendingBlend = sticker.blend.copy();
        }
    }

    public final void clearState() {
        blend = null;
        lastKey = null;
        currentKey = null;
        pendingBlend = null;
    }

    @Override
    public void onStickerChanged(StickerAsset item) {
        host.prepareSticker(item);

        // Default used when the shown sticker had no blend, for example the first pick in an empty
        // session.
        if (pendingBlend == null) {
            pendingBlend = new Blend();
            pendingBlend.mode = PorterDuff.Mode.SCREEN.ordinal();
        }
        applySticker(item, pendingBlend, false, null);
    }

    public final void applySticker(StickerAsset item, Blend blend, boolean force, Matrix overrideMatrix) {
        // Picking the item already placed, such as lastKey "x" then "x" again, adds no duplicate;
        // a null lastKey matches no non-null key.
        if (!force && TextUtils.equals(lastKey, item.getKey())) {
            return;
        }

        Bitmap bitmap = BitmapLoader.loadBitmap(item.getIconPath());
        // A failed load leaves lastKey and the editor unchanged.
        if (bitmap == null) return;

        host.prepareSticker(item);
        lastKey = item.getKey();

        StickerData renderer = new StickerData();
        renderer.type = 6;
        renderer.iconPath = item.getIconPath();
        renderer.key = item.getKey();

        EffectsSticker newSticker = new EffectsSticker(renderer, bitmap);
        newSticker.prepare();
        newSticker.setMode(3);
        // The passed Blend object is shared with the sticker, not copied.
        newSticker.getSticker().blend = blend;
        EditorHost.getEditor(host).addSticker(newSticker);

        // The matrix is set on the editor's current sticker after the add, then pushed back with
        // updateSticker.
        if (overrideMatrix != null) {
            EffectsSticker s = EditorHost.getEditor(host).getCurrentEffectsSticker();
            s.applyMatrix(overrideMatrix);
            EditorHost.getEditor(host).updateSticker(s);
        }

        EditorHost.getRenderManager(host).addEffect(newSticker);
    }

    @Override
    public void onTextLoaded(String title, EffectRenderer renderer) {
        this.renderer = renderer;
        this.title = title;
        EditorHost.selectSticker(host, sticker);
    }

    @Override
    public void onHide() {
        EditorHost.clearSelection(host);

        EditorHost.getEditor(host).setEditMode(0);

        if (EditorHost.getEditor(host).isHandingLayer()) {
            EffectRenderer effect = EditorHost.getRenderManager(host).findRenderer(EditorHost.getEditor(host).getHandingLayer());
            if (effect != null) {
                EditorHost.getLayers(host).removeLayer(effect.getLayerId());
            }
        }

        EffectsSticker sticker = EditorHost.getEditor(host).getCurrentEffectsSticker();
        if (sticker != null) {
            sticker.setHidden(true);
            sticker.getSticker().enabled = true;
        }
        EditorHost.hideMenu(host);

        EditorHost.getTimeline(host).updateSelection(EditorHost.getIndex(host));
        if (hasChanged()) {
            // No sticker existed at show time, so the entry records the newly placed sticker with
            // kind 1.
            if (currentKey == null) {
                EffectsSticker e = EditorHost.getEditor(host).getCurrentEffectsSticker();
                HistoryEntry stickerItem = HistoryEntry.create(EditorHost.getPanel(host).getSelection(),
                        e,
                        EditorHost.getPanel(host).hasChanged(),
                        1);
                EditorHost.getPanel(host).getSelection().setSticker(stickerItem);
            } else if (lastKey == null) {
                HistoryEntry stickerItem = HistoryEntry.create(EditorHost.getSourceSticker(host),
                        currentSticker,
                        EditorHost.getPanel(host).hasChanged(),
                        2);
                EditorHost.getPanel(host).getSelection().setSticker(stickerItem);
            } else {
                HistoryEntry stickerItem = HistoryEntry.create(EditorHost.getSourceSticker(host),
                        sticker,
                        EditorHost.getPanel(host).hasChanged(),
                        0);
                EditorHost.getPanel(host).getSelection().setSticker(stickerItem);
            }
            EditorHost.refresh(host);
        }
        clearState();
    }

    @Override
    public void onReset() {
        EditorHost.getEditor(host).clearCurrentSticker();
        // With lastKey null, the next applySticker runs for any key, and hasChanged reports true
        // while currentKey is set.
        lastKey = null;
    }

    @Override
    public Blend getBlend() {
        // Callers get a copy, so changes they make cannot touch the session's snapshot.
        return blend == null ? null : blend.copy();
    }

    @Override
    public String getStickerKey() {
        EffectsSticker sticker = EditorHost.getEditor(host).getCurrentEffectsSticker();
        if (sticker != null) {
            return sticker.getSticker().key;
        }
        return null;
    }

    @Override
    public void setBlend(Blend blend) {
        this.pendingBlend = blend;
        EffectsSticker sticker = EditorHost.getEditor(host).getCurrentEffectsSticker();
        if (sticker != null) {
            sticker.getSticker().blend = blend;
        }
        // The view refresh is queued through post rather than run inline.
        EditorHost.getEditor(host).post(() -> EditorHost.getEditor(host).refreshView());
        EditorHost.getEditor(host).bindBlend(blend, EditorHost.getIndex(host));
    }

    // True when the sticker key or its blend setting differs from the state captured in onShow.
    public final boolean hasChanged() {
        // For example, currentKey "a" and lastKey null after a reset gives true here.
        if (!TextUtils.equals(currentKey, lastKey)) {
            return true;
        }
        if (blend != null) {
            return !blend.equals(pendingBlend);
        }
        // blend is null here, so any pending blend, such as the SCREEN default, counts as a
        // change.
        return pendingBlend != null;
    }
}
