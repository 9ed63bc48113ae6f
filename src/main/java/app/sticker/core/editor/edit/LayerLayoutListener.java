/*
 * Callbacks that report a layer's position, matrix and alpha, plus a signal that the layout
 * changed.
 */
package app.sticker.core.editor.edit;

import android.graphics.Matrix;

import app.sticker.core.editor.edit.model.Layer;

public interface LayerLayoutListener {
    void setLayerPosition(Layer operation, int position);

    void setLayerMatrix(Layer operation, Matrix matrix);

    void setLayerAlpha(Layer operation, int alpha);

    void onLayoutChanged();
}
