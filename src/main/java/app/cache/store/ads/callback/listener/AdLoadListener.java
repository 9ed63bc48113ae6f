package app.cache.store.ads.callback.listener;

import sdk.core.store.api.CameraApi;
import sdk.core.store.model.info.AdInfo;

/**
 * AdListenerBinder.bind takes this type together with a CameraApi.
 */
public interface AdLoadListener {

    void bindAdInfo(AdInfo adInfo);

    void onLoadFailed();

    void onAdLoaded();

    void onAdClosed();

    void attachCameraApi(CameraApi cameraApi);

}
