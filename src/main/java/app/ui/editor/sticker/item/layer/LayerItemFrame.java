/*
 * Wraps a layer item's content view in a ContentFrame and tags it as a LayerElement, adding no
 * behaviour of its own.
 */
package app.ui.editor.sticker.item.layer;

import android.annotation.SuppressLint;
import android.view.View;

import app.ui.editor.sticker.item.base.ContentFrame;
import app.ui.editor.sticker.item.model.LayerElement;

@SuppressLint("ViewConstructor")
public class LayerItemFrame extends ContentFrame
    implements LayerElement {

    public LayerItemFrame(View contentView) {
        super(contentView);
    }

}
