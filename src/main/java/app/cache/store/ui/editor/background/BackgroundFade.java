/*
 * A background item to save and then show, with its editor and the layer it came from; static
 * helpers read the item and layer, and applyBitmap swaps the item.
 */
package app.cache.store.ui.editor.background;

/** A background to save and then show, with the layer it came from. */
public class BackgroundFade {
    public final BackgroundEditor editor;
    /**
     * Not final, since applyBitmap replaces it.
     */
    public BackgroundEditor.Item item;
    public final Object layer;

    public BackgroundFade(BackgroundEditor editor, BackgroundEditor.Item item, Object layer) {
        this.editor = editor;
        this.item = item;
        this.layer = layer;
    }

    public static BackgroundEditor.Item bitmap(BackgroundFade fade) {
        return fade.item;
    }

    public static Object layer(BackgroundFade fade) {
        return fade.layer;
    }

    public static void applyBitmap(BackgroundFade fade, BackgroundEditor.Item item) {
        fade.item = item;
    }
}
