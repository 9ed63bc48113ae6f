package app.core.store.ui.model;

// A camera size in pixels.
public class BaseWebView {
    private final int width;
    private final int height;

    public BaseWebView(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
