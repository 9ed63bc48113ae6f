package app.cache.store.feature.sticker.data.payload;

// Plain model type of the editor's contracts; holds nothing the code reads.
public class Payload {
}
