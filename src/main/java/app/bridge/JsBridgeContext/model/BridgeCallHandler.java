/*
 * Handles one bridge call from its action name, JSON params and context, returning a string.
 */
package app.bridge.JsBridgeContext.model;

import app.bridge.JsBridgeContext.BridgeContext;
import org.json.JSONObject;

public interface BridgeCallHandler {

    String handle(String action, JSONObject params, BridgeContext context);
}
