/*
 * Mutable holder for a layer's margins, corner radius, aspect ratio and type, where -1 marks each
 * float as unset and reset() restores those defaults with type 0.
 */
package app.sticker.edit.core.layout;

public class LayerLayout {
    public float leftMargin = -1;
    public float topMargin = -1;
    public float rightMargin = -1;
    public float bottomMargin = -1;

    public float cornerRadius = -1;
    public float ratio = -1;

    public int type = 0;

    public void reset() {
        type = 0;
        leftMargin = -1;
        topMargin = -1;
        rightMargin = -1;
        bottomMargin = -1;
        cornerRadius = -1;
        ratio = -1;
    }
}
