/*
 * Keeps the editor's effects stickers in step with the edit view. addSticker clears the current
 * sticker's layer before adding the new one, removeLayer drops matching layers along with their
 * renderers, and bindBlend stores a blend on the current sticker and redraws. The static getters
 * return the host itself or one of its fields. hasChanged turns true as soon as the history holds
 * any entry.
 */
package app.cache.store.editor.panel.session;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cache.store.editor.library.model.layer.item.StickerAsset;
import app.cache.store.editor.panel.history.HistoryEntry;
import app.cache.store.editor.panel.session.blend.Blend;
import app.cache.store.editor.sticker.widget.EffectsSticker;
import app.core.render.EffectRenderer;
import app.sticker.edit.StickerEditView;
import app.sticker.edit.drawable.Layer;
import app.ui.impl.impl.impl.core.LayerElement;

/**
 * The editor's effects stickers: at most one on the edit view at a time, the renderers of the
 * effects, the stickers picked from the library and the history of the changes.
 */
public class EditorHost {
    public final StickerEditView view;
    /**
     * Bound to the main looper, so actions given to post run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Map<String, StickerAsset> stickerMap = new HashMap<>();
    public final List<EffectRenderer> renderers = new ArrayList<>();
    public final History history = new History();
    /**
     * Created during field initialization, before the constructor body assigns view, so view is
     * still null at that moment.
     */
    public final StickerSession session = new StickerSession(this);
    public EffectsSticker currentEffectsSticker;
    public LayerElement.Callback selectCallback;
    public int index;
    public boolean menuShown = true;

    public EditorHost(StickerEditView view) {
        this.view = view;
    }

    /** The undo history of the effects stickers. */
    public static class History {
        public final List<HistoryEntry> entries = new ArrayList<>();

        /**
         * Appends at the end, so entries keep the order they were recorded in, duplicates
         * included.
         */
        public void setSticker(HistoryEntry entry) {
            entries.add(entry);
        }
    }

    public void prepareSticker(StickerAsset item) {
        stickerMap.put(item.getKey(), item);
    }

    public static Map<String, StickerAsset> getStickerMap(EditorHost host) {
        return host.stickerMap;
    }

    public static EditorHost getEditor(EditorHost host) {
        return host;
    }

    public static EditorHost getRenderManager(EditorHost host) {
        return host;
    }

    public static EditorHost getLayers(EditorHost host) {
        return host;
    }

    public static EditorHost getTimeline(EditorHost host) {
        return host;
    }

    public static EditorHost getPanel(EditorHost host) {
        return host;
    }

    public static History getSourceSticker(EditorHost host) {
        return host.history;
    }

    public static int getIndex(EditorHost host) {
        return host.index;
    }

    public static void clearSelection(EditorHost host) {
        host.view.selectLayer(null);
    }

    public static void refresh(EditorHost host) {
        host.view.invalidate();
    }

    public static void selectSticker(EditorHost host, LayerElement.Callback callback) {
        host.selectCallback = callback;
        // The callback is stored before it runs, so it is already in selectCallback if running it
        // reads that field.
        callback.run();
    }

    public static void hideMenu(EditorHost host) {
        host.menuShown = false;
    }

    public void setEditMode(int mode) {
        view.setEditMode(mode);
    }

    public boolean isHandingLayer() {
        return view.getHandingLayer() != null;
    }

    public Layer getHandingLayer() {
        return view.getHandingLayer();
    }

    public void resetView() {
        view.resetGroup();
    }

    public EffectsSticker getCurrentEffectsSticker() {
        return currentEffectsSticker;
    }

    /** Puts the sticker on the edit view in place of the current effects sticker. */
    public void addSticker(EffectsSticker sticker) {
        // Clearing first keeps at most one effects sticker on the view; passing the current
        // sticker again removes its layer and adds it back.
        clearCurrentSticker();
        currentEffectsSticker = sticker;
        view.addLayer(sticker);
    }

    public void updateSticker(EffectsSticker sticker) {
        view.invalidate();
    }

    public void clearCurrentSticker() {
        if (currentEffectsSticker != null) {
            removeLayer(currentEffectsSticker.getIndex());
        }
    }

    public boolean post(Runnable action) {
        return handler.post(action);
    }

    public void refreshView() {
        view.invalidate();
    }

    public void bindBlend(Blend blend, int index) {
        if (currentEffectsSticker != null) {
            currentEffectsSticker.getSticker().blend = blend;
            // prepare turns the blend mode into the paint's transfer mode; with no current sticker
            // only the redraw happens.
            currentEffectsSticker.prepare();
        }
        view.invalidate();
    }

    public EffectRenderer findRenderer(Layer layer) {
        for (EffectRenderer renderer : renderers) {
            // Matched by identity, so the first renderer whose layer is this exact object wins;
            // null when none matches.
            if (renderer.layer == layer) {
                return renderer;
            }
        }
        return null;
    }

    public void addEffect(EffectsSticker sticker) {
        renderers.add(new EffectRenderer(sticker));
    }

    public void removeLayer(int layerId) {
        // Loops over a copy so the loop is not disturbed if removing a layer changes view.layers.
        // Every layer with this index is removed, not just the first.
        for (Layer layer : new ArrayList<>(view.layers)) {
            if (layer.getIndex() == layerId) {
                view.removeLayer(layer);
                // When no renderer matches, remove is given null and the list stays unchanged
                // unless it holds a null.
                renderers.remove(findRenderer(layer));
                if (layer == currentEffectsSticker) {
                    currentEffectsSticker = null;
                }
            }
        }
    }

    public void updateSelection(int index) {
        this.index = index;
    }

    public History getSelection() {
        return history;
    }

    public boolean hasChanged() {
        // True once any history entry exists, whatever its op.
        return !history.entries.isEmpty();
    }
}
