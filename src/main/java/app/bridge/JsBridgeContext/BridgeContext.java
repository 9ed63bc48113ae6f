package app.bridge.JsBridgeContext;

import android.app.Activity;

import app.jsbridge.JsBridgeContext.BridgeChannel;
import app.jsbridge.core.impl.JsBridgeCore;

// The context of a page's call: the bridge of that page.
public class BridgeContext implements BridgeChannel {
    public final JsBridgeCore core;

    public BridgeContext(JsBridgeCore core) {
        this.core = core;
    }

    @Override
    public Object getCore() {
        return core;
    }

    public Activity getActivity() {
        return core.getActivity();
    }
}
