package app.jsbridge.JsBridgeContext.handler;

import app.bridge.JsBridgeContext.model.BridgeCallHandler;

// The app's handler of a bridge: answers the calls that no plugin takes.
public interface BridgeHandler extends BridgeCallHandler {
}
