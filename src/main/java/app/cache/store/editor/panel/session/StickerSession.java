package app.cache.store.editor.panel.session;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.text.TextUtils;

import app.core.render.EffectRenderer;
import app.ui.impl.impl.impl.core.LayerElement;
import app.cache.store.editor.panel.api.AbTestConfig;
import app.cache.store.editor.panel.session.blend.BaseWebView;
import app.cache.store.editor.panel.history.StickerItem;
import app.cache.store.editor.sticker.widget.CameraApi;
import app.cache.store.editor.sticker.widget.ListBinding;
import app.cache.store.editor.data.StickerData;
import app.cache.store.editor.library.model.layer.item.StickerAsset;

/**
 * Editing state for one sticker on the editor. onShow captures the starting key and blend, onHide
 * records any change in history, and close restores the starting sticker.
 */
public class StickerSession implements AbTestConfig {

    private final EditorHost host;

    public CameraApi currentSticker;
    public BaseWebView pendingWebView;
    public EffectRenderer renderer;
    public String currentKey;
    public String title;
    public String lastKey;
    public BaseWebView webView;
    public LayerElement.Callback sticker;
    public Matrix matrix;

    public StickerSession(EditorHost host) {
        this.host = host;
        this.lastKey = null;
        this.currentKey = null;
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
            // force is needed because lastKey still equals currentKey when nothing was picked,
            // and the key check would skip re-applying the original sticker.
            applySticker(item, webView, true, matrix);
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

        // A copy, so later transforms on the live sticker do not change the saved placement.
        matrix = new Matrix(currentSticker.getMatrix());
        StickerData sticker = currentSticker.getSticker();
        sticker.enabled = false;

        currentKey = sticker.key;
        // Both keys start equal, so hasChanged reports a change only after a new pick, a reset or
        // a different blend.
        lastKey = sticker.key;

        if (sticker.webView != null) {
            webView = sticker.webView.getWebView();
            pendingWebView = sticker.webView.getWebView();
        }
    }

    public final void clearState() {
        webView = null;
        lastKey = null;
        currentKey = null;
        pendingWebView = null;
    }

    @Override
    public void onStickerChanged(StickerAsset item) {
        host.prepareSticker(item);

        // A session that started without a blend gets a new one in SCREEN mode, stored as the enum
        // ordinal.
        if (pendingWebView == null) {
            pendingWebView = new BaseWebView();
            pendingWebView.mode = PorterDuff.Mode.SCREEN.ordinal();
        }
        applySticker(item, pendingWebView, false, null);
    }

    public final void applySticker(StickerAsset item, BaseWebView webView, boolean force, Matrix overrideMatrix) {
        // Picking the sticker that is already applied does nothing unless forced.
        if (!force && TextUtils.equals(lastKey, item.getKey())) {
            return;
        }

        Bitmap bitmap = ListBinding.loadBitmap(item.getIconPath());
        // A failed bitmap load returns before lastKey is updated, so picking the same key again
        // will retry.
        if (bitmap == null) return;

        host.prepareSticker(item);
        lastKey = item.getKey();

        StickerData renderer = new StickerData();
        renderer.type = 6;
        renderer.iconPath = item.getIconPath();
        renderer.key = item.getKey();

        CameraApi newSticker = new CameraApi(renderer, bitmap);
        newSticker.prepare();
        newSticker.setMode(3);
        newSticker.getSticker().webView = webView;
        EditorHost.getEditor(host).addSticker(newSticker);

        // close passes the matrix saved in onShow, so the restored sticker keeps its original
        // placement.
        if (overrideMatrix != null) {
            CameraApi s = EditorHost.getEditor(host).getCurrentEffectsSticker();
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

        // This local shadows the sticker field, and the last history branch records this local,
        // not the callback.
        CameraApi sticker = EditorHost.getEditor(host).getCurrentEffectsSticker();
        if (sticker != null) {
            sticker.setHidden(true);
            sticker.getSticker().enabled = true;
        }
        EditorHost.hideMenu(host);

        EditorHost.getTimeline(host).updateSelection(EditorHost.getIndex(host));
        if (hasChanged()) {
            // A null currentKey means the session opened with no sticker, so the current one is
            // recorded as an addition.
            if (currentKey == null) {
                CameraApi e = EditorHost.getEditor(host).getCurrentEffectsSticker();
                StickerItem stickerItem = StickerItem.create(EditorHost.getPanel(host).getSelection(),
                        e,
                        EditorHost.getPanel(host).hasChanged(),
                        1);
                EditorHost.getPanel(host).getSelection().setSticker(stickerItem);
            } else if (lastKey == null) {
                StickerItem stickerItem = StickerItem.create(EditorHost.getSourceSticker(host),
                        currentSticker,
                        EditorHost.getPanel(host).hasChanged(),
                        2);
                EditorHost.getPanel(host).getSelection().setSticker(stickerItem);
            } else {
                StickerItem stickerItem = StickerItem.create(EditorHost.getSourceSticker(host),
                        sticker,
                        EditorHost.getPanel(host).hasChanged(),
                        0);
                EditorHost.getPanel(host).getSelection().setSticker(stickerItem);
            }
            EditorHost.refresh(host);
        }
        // Cleared only after the history branches, which read currentKey and lastKey.
        clearState();
    }

    @Override
    public void onReset() {
        EditorHost.getEditor(host).clearCurrentSticker();
        // A null lastKey with a non-null currentKey is how onHide recognises that the original
        // sticker was removed.
        lastKey = null;
    }

    @Override
    public BaseWebView getWebView() {
        return webView == null ? null : webView.getWebView();
    }

    @Override
    public String getStickerKey() {
        CameraApi sticker = EditorHost.getEditor(host).getCurrentEffectsSticker();
        if (sticker != null) {
            return sticker.getSticker().key;
        }
        return null;
    }

    @Override
    public void setWebView(BaseWebView webView) {
        this.pendingWebView = webView;
        CameraApi sticker = EditorHost.getEditor(host).getCurrentEffectsSticker();
        if (sticker != null) {
            sticker.getSticker().webView = webView;
        }
        // The view refresh is queued through post instead of running inside this call.
        EditorHost.getEditor(host).post(() -> EditorHost.getEditor(host).refreshView());
        EditorHost.getEditor(host).bindWebView(webView, EditorHost.getIndex(host));
    }

    // True when the sticker key or its blend setting differs from the state captured in onShow.
    public final boolean hasChanged() {
        if (!TextUtils.equals(currentKey, lastKey)) {
            return true;
        }
        if (webView != null) {
            return !webView.equals(pendingWebView);
        }
        return pendingWebView != null;
    }
}
