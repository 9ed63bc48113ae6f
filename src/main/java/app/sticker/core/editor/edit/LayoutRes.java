package app.sticker.core.editor.edit;

import android.graphics.Matrix;

import app.sticker.core.editor.edit.model.ListBinding;

/**
 * Per-layer position, matrix and alpha updates, plus a whole-layout change notice.
 */
public interface LayoutRes {
    void setLayerPosition(ListBinding operation, int position);

    void setLayerMatrix(ListBinding operation, Matrix matrix);

    void setLayerAlpha(ListBinding operation, int alpha);

    void onLayoutChanged();
}
