package app.model.base;

/** A renderer of the crop editor's sticker panel. */
public interface DelegatingRenderer {
}
