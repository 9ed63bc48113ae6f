/*
 * Callback contract that reports an ad's load success, impression, close and failure, and delivers
 * its AdInfo.
 */
package app.cache.store.ads.callback.listener;

import sdk.core.store.model.info.AdInfo;

public interface AdLifecycleListener {
    //广告加载成功
    void onAdLoaded();
    //广告曝光
    void onAdImpression();
    //广告关闭
    void onAdClose();

    void showAdInfo(AdInfo adInfo);

    void onAdFailed();
}
