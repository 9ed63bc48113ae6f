package app.sticker.core.editor.decode;

// Plain model type of the editor's contracts; holds nothing the code reads.
public class BitmapDecoder {
    public static class Config {
        public static class Options {
        }
    }
}
