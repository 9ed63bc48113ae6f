package app.jsbridge.JsBridgeContext;

// A queued action for the page: writes its script.
public interface BridgeAction {
    void writeScript(StringBuilder script);
}
