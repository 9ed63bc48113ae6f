package app.cache.store.editor.panel.history;

import app.cache.store.editor.panel.session.EditorHost;
import app.cache.store.editor.sticker.widget.CameraApi;

/** An entry of the editor's history: an effects sticker added (1), removed (2) or replaced (0). */
public class StickerItem {
    public final EditorHost.History source;
    public final CameraApi sticker;
    public final boolean panelChanged;
    public final int op;

    public StickerItem(EditorHost.History source, CameraApi sticker, boolean panelChanged, int op) {
        this.source = source;
        this.sticker = sticker;
        this.panelChanged = panelChanged;
        this.op = op;
    }

    public static StickerItem create(EditorHost.History source, CameraApi sticker, boolean panelChanged, int op) {
        return new StickerItem(source, sticker, panelChanged, op);
    }
}
