/*
 * Forwards camera events to CameraEventLog: apply sends two values, and applyDetailed sends
 * status, aspect and resolution. Callers use the shared INSTANCE.
 */
package app.adapter.state.callbacks.util;

import app.core.EventTracker.DelegatingRenderer.elements.CameraEventLog;

public final class CameraEvents {

    public static final CameraEvents INSTANCE = new CameraEvents();

    public final void applyDetailed(String status, String aspect, String resolution){
        CameraEventLog.recordExtended(status,aspect,resolution);
    }

    public final void apply(String p1, String p2){
        CameraEventLog.record(p1,p2);
    }


}
