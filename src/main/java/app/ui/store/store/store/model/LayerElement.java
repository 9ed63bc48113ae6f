package app.ui.store.store.store.model;

/** Holds the callback that the crop editor runs once its sticker is ready. */
public class LayerElement {
    public interface ReadyCallback {
        void onStickerReady();
    }
}
