/*
 * Static helper whose bind method takes an AdLoadListener and a CameraApi.
 */
package app.cache.store.ads.callback.listener;

import sdk.core.store.api.CameraApi;

public final class AdListenerBinder {

    public static void bind(AdLoadListener listener, CameraApi cameraApi) {
    }
}
