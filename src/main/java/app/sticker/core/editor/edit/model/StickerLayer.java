package app.sticker.core.editor.edit.model;

// Plain model type of the editor's contracts; holds nothing the code reads.
public class StickerLayer {
}
