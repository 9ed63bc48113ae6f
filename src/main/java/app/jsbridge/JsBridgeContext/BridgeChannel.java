package app.jsbridge.JsBridgeContext;

// A bridge bound to one page: gives its bridge core.
public interface BridgeChannel {
    Object getCore();
}
