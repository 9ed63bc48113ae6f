package app.ui.impl.impl.impl.core;

/** Holds the callback that the editor runs after a sticker is selected. */
public class LayerElement {
    public interface Callback {
        void run();
    }
}
