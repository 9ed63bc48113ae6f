/*
 * Abstract base for plugins that holds a replaceable call handler and a ready flag; subclasses may
 * override the empty lifecycle hooks.
 */
package app.bridge.JsBridgeContext.base;

import app.bridge.JsBridgeContext.model.BridgeCallHandler;

public abstract class BasePlugin {

    public BridgeCallHandler handler;
    public boolean ready;

    public BridgeCallHandler getHandler() {
        return handler;
    }

    public void setHandler(BridgeCallHandler handler) {
        this.handler = handler;
    }

    public boolean isReady() {
        return ready;
    }

    public void onReady() {
    }

    /**
     * Only sets the flag; onReady is not invoked here.
     */
    public void markReady() {
        ready = true;
    }

    public void onClose() {
    }

    public void onEvent() {

    }
}
