package app.adapter.state.callbacks.util;

import app.core.EventTracker.DelegatingRenderer.elements.LayerElement;

public final class CameraApi {

    public static final CameraApi INSTANCE = new CameraApi();

    // the trailing mask marks which parameters take their default values
    public final void applyDetailed(String status, String aspect, String resolution){
        // 131064 sets bits 3 to 16, so every parameter after resolution takes its default.
        LayerElement.recordExtended(status,aspect,resolution,null,null,null,
                null,null,null,null,null,null,null,
                null,null,null,null,131064,null);
    }

    public final void apply(String p1, String p2){
        // 4092 sets bits 2 to 11, defaulting all ten parameters after p2.
        LayerElement.record(p1,p2,null,null,null,null,
                null,null,null,null,null,null,4092,null);
    }


}
