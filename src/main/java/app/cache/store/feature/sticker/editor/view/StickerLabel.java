package app.cache.store.feature.sticker.editor.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** The label over the edit view that names the sticker just put on it. */
public class StickerLabel extends TextView {
    public StickerLabel(Context context) {
        super(context);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
