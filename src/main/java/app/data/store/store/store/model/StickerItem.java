package app.data.store.store.store.model;

// Plain model type of the editor's contracts; holds nothing the code reads.
public class StickerItem {
}
