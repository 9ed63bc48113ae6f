package app.adapter.state.callbacks.util;

import app.core.EventTracker.DelegatingRenderer.elements.LayerElement;

public final class CameraApi {

    public static final CameraApi INSTANCE = new CameraApi();

    public final void applyDetailed(String status, String aspect, String resolution){
        LayerElement.recordExtended(status,aspect,resolution);
    }

    public final void apply(String p1, String p2){
        LayerElement.record(p1,p2);
    }


}
