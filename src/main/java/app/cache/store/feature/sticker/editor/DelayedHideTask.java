/*
 * Reports the editor's last label when it is present but the session is not yet ready, then hides
 * the current label after a 200 ms delay.
 */
package app.cache.store.feature.sticker.editor;

import app.cache.store.feature.sticker.editor.view.StickerLabel;
import app.cache.store.store.SessionState;
import app.common.store.store.store.layer.LayerElement;
import app.platform.store.items.common.store.Reporter;

public class DelayedHideTask implements LayerElement.Callback {
    public final StickerEditor.Hider this$1;

    public DelayedHideTask(StickerEditor.Hider owner) {
        this.this$1 = owner;
    }

    @Override
    public void run() {
        if (StickerEditor.Hider.lastLabel(this$1) != null && !SessionState.isReady()) {
            Reporter.report(String.valueOf(StickerEditor.Hider.lastLabel(this$1)));
        }

        // The label is read again inside the delayed action, so the check applies to whatever
        // label the owner holds when the delay ends.
        StickerEditor.getHandler(this$1.this$0).postDelayed(() -> {
            if (StickerEditor.Hider.label(this$1) instanceof StickerLabel) {
                ((StickerLabel) StickerEditor.Hider.label(this$1)).hide();
            }

        }, 200L);
    }
}
