package app.cache.store.view.codec.editor;

/** A sticker of the crop editor with the preview to reload (state 0) or stop (state 1). */
public class CropEditorDelay {
    public final CropEditor editor;
    public final Object sticker;
    public final Object view;
    public final int state;

    public CropEditorDelay(CropEditor editor, Object sticker, Object view, int state) {
        this.editor = editor;
        this.sticker = sticker;
        this.view = view;
        this.state = state;
    }

    public static Object getSticker(CropEditorDelay delay) {
        return delay.sticker;
    }

    public static Object getView(CropEditorDelay delay) {
        return delay.view;
    }

    public static int getState(CropEditorDelay delay) {
        return delay.state;
    }
}
