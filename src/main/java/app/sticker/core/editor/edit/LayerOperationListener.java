/*
 * Callbacks that a StickerEditViewContract holds through setLayerOperationListener. That setter
 * accepts null, so code that notifies must check getLayerOperationListener first. Every callback
 * except two takes a non-null layer.
 */
package app.sticker.core.editor.edit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sticker.core.editor.edit.model.Layer;

/**
 * Layer event callbacks. Only onLayerSelected and onLayerChanged may receive a null layer.
 */
public interface LayerOperationListener {
    void onLayerAdded(@NonNull Layer layer);

    void onLayerRemoved(@NonNull Layer layer);

    void onLayerMoved(@NonNull Layer layer);

    void onLayerLocked(@NonNull Layer layer);

    /**
     * Position is passed alongside the layer, which may be null.
     */
    void onLayerSelected(int position, @Nullable Layer layer);

    void onLayerDeselected(@NonNull Layer layer);

    void onLayerScaled(@NonNull Layer layer);

    /**
     * Takes no layer, because the event covers the whole set rather than one layer.
     */
    void onLayersCleared();

    void onLayerFlipped(@NonNull Layer layer);

    void onLayerToggled(@NonNull Layer layer);

    void onLayerUpdated(@NonNull Layer layer);

    void onLayerFocused(@NonNull Layer layer);

    /**
     * Like onLayersCleared, this passes no layer.
     */
    void onLayerReset();

    void onLayerChanged(@Nullable Layer layer);

    void onLayerRenamed(@NonNull Layer layer);

    void onLayerResized(@NonNull Layer layer);

    void onLayerCreated(@NonNull Layer layer);

    void onLayerDeleted(@NonNull Layer layer);
}
