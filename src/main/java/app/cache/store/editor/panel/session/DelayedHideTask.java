package app.cache.store.editor.panel.session;

import app.cache.store.store.SessionState;
import app.platform.store.items.common.store.Reporter;
import app.ui.impl.impl.impl.core.LayerElement;

/** Run after an effects sticker is selected: reports its title unless the session is ready. */
public class DelayedHideTask implements LayerElement.Callback {
    public final StickerSession session;

    public DelayedHideTask(StickerSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        if (StickerSession.getTitle(session) != null && !SessionState.isReady()) {
            Reporter.report(StickerSession.getTitle(session));
        }
    }
}
