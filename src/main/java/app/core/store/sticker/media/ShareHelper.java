package app.core.store.sticker.media;

// Plain model type of the editor's contracts; holds nothing the code reads.
public class ShareHelper {
}
