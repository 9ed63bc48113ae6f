package app.jsbridge.JsBridgeContext;

// A bridge bound to one page: gives its renderer.
public interface BridgeChannel {
    Object getRenderer();
}
