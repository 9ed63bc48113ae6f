package app.bridge.JsBridgeContext.base;

import app.bridge.JsBridgeContext.model.EventTracker;

public abstract class BaseTracker {

    public EventTracker tracker;
    public boolean ready;

    public EventTracker getTracker() {
        return tracker;
    }

    public void setTracker(EventTracker tracker) {
        this.tracker = tracker;
    }

    public boolean isReady() {
        return ready;
    }

    public void onReady() {
    }

    /**
     * This only sets the flag. It does not call onReady, and nothing in this class ever clears it.
     */
    public void markReady() {
        ready = true;
    }

    public void onClose() {
    }

    public void onEvent() {

    }
}
