package app.cache.store.feature.media.model.contract.item;

// Plain model type of the editor's contracts; holds nothing the code reads.
public class Sticker {
}
