package app.jsbridge.JsBridgeContext;

import org.json.JSONObject;

// A queued command, not a decoder: hands the result of a page's call back to the page's plugin object.
public class CallbackCommand {
    public final String jsPackage;
    public final String callbackId;
    public final String result;

    public CallbackCommand(String jsPackage, String callbackId, String result) {
        this.jsPackage = jsPackage;
        this.callbackId = callbackId;
        this.result = result;
    }

    public void appendScript(StringBuilder script) {
        script.append("JS_BRIDGE_PLUGINS[").append(JSONObject.quote(jsPackage)).append("].callback(")
                .append(JSONObject.quote(callbackId)).append(',').append(JSONObject.quote(result)).append(')');
    }
}
