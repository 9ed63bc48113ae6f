/*
 * A view contract that receives camera events one at a time.
 */
package app.cache.store.feature.sticker.ui;

import app.cache.store.feature.camera.event.CameraEvent;
import app.core.contract.ViewContract;

public interface CameraEventView extends ViewContract {
    void onEvent(CameraEvent event);
}
