package app.sticker.core.editor.render;

// Plain model type of the editor's contracts; holds nothing the code reads.
public class MaskStyle {
}
