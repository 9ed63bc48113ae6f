package app.ui.editor.sticker.item.layer;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Shares its superclass's simple name, hence the fully qualified supertypes.
 */
@SuppressLint("ViewConstructor")
public class StickerItem extends app.ui.editor.sticker.item.base.StickerItem
    implements app.ui.editor.sticker.item.model.LayerElement {

    public StickerItem(View contentView) {
        super(contentView);
    }

}
