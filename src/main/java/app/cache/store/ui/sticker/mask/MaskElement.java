package app.cache.store.ui.sticker.mask;

// Plain base type of the background's masks; holds nothing the code reads.
public class MaskElement {
}
