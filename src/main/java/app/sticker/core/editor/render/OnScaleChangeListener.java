/*
 * Empty marker interface; implementing it adds no method to write.
 */
package app.sticker.core.editor.render;

public interface OnScaleChangeListener {
}
