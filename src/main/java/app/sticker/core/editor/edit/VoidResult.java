package app.sticker.core.editor.edit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sticker.core.editor.edit.model.ListBinding;

/**
 * Layer event callbacks. Only onLayerSelected and onLayerChanged may receive a null layer.
 */
public interface VoidResult {
    void onLayerAdded(@NonNull ListBinding layer);

    void onLayerRemoved(@NonNull ListBinding layer);

    void onLayerMoved(@NonNull ListBinding layer);

    void onLayerLocked(@NonNull ListBinding layer);

    /**
     * Position is passed alongside the layer, which may be null.
     */
    void onLayerSelected(int position, @Nullable ListBinding layer);

    void onLayerDeselected(@NonNull ListBinding layer);

    void onLayerScaled(@NonNull ListBinding layer);

    void onLayersCleared();

    void onLayerFlipped(@NonNull ListBinding layer);

    void onLayerToggled(@NonNull ListBinding layer);

    void onLayerUpdated(@NonNull ListBinding layer);

    void onLayerFocused(@NonNull ListBinding layer);

    void onLayerReset();

    void onLayerChanged(@Nullable ListBinding layer);

    void onLayerRenamed(@NonNull ListBinding layer);

    void onLayerResized(@NonNull ListBinding layer);

    void onLayerCreated(@NonNull ListBinding layer);

    void onLayerDeleted(@NonNull ListBinding layer);
}
