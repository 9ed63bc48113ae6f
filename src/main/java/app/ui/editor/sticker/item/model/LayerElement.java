/*
 * Empty marker interface that tags layer item views such as LayerItemFrame.
 */
package app.ui.editor.sticker.item.model;

public interface LayerElement {
}
