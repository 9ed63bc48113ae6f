/*
 * Holds one record of an effects-sticker change, with all fields final: its history, the sticker,
 * whether the panel changed, and the op code. create is a static shorthand for the constructor.
 */
package app.cache.store.editor.panel.history;

import app.cache.store.editor.panel.session.EditorHost;
import app.cache.store.editor.sticker.widget.EffectsSticker;

/** An entry of the editor's history: an effects sticker added (1), removed (2) or replaced (0). */
public class HistoryEntry {
    public final EditorHost.History source;
    public final EffectsSticker sticker;
    public final boolean panelChanged;
    /**
     * Op code as listed in the class comment; the constructor does not check its range.
     */
    public final int op;

    public HistoryEntry(EditorHost.History source, EffectsSticker sticker, boolean panelChanged, int op) {
        this.source = source;
        this.sticker = sticker;
        this.panelChanged = panelChanged;
        this.op = op;
    }

    public static HistoryEntry create(EditorHost.History source, EffectsSticker sticker, boolean panelChanged, int op) {
        return new HistoryEntry(source, sticker, panelChanged, op);
    }
}
