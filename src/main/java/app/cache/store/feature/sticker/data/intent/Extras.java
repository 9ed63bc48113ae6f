package app.cache.store.feature.sticker.data.intent;

// Plain model type of the editor's contracts; holds nothing the code reads.
public class Extras {
}
