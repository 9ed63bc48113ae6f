package app.bridge.JsBridgeContext;

import android.app.Activity;

import app.jsbridge.JsBridgeContext.BridgeChannel;
import app.jsbridge.core.impl.DelegatingRenderer;

// The context of a page's call: the bridge of that page.
public class BridgeContext implements BridgeChannel {
    public final DelegatingRenderer renderer;

    public BridgeContext(DelegatingRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public Object getRenderer() {
        return renderer;
    }

    public Activity getActivity() {
        return renderer.getActivity();
    }
}
