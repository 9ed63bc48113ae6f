package app.cache.store;

// Hidden strings stay hidden: the text is handed back as it is written.
public class StringDecoder {
    public static String decode(String text) {
        return text;
    }

    public static String decode(String text, int key) {
        return text;
    }

    public static String jpegQuality(String text) {
        return text;
    }
}
