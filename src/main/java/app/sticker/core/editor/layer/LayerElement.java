package app.sticker.core.editor.layer;

// Plain model type of the editor's contracts; holds nothing the code reads.
public class LayerElement {
}
