package app.cache.store.common.ad.manager;

// The ad banner's click views come from the same registry as the feed ad card's.
public final class BannerClickViews {
    public static app.module.common.ads.flow.helper.AdClickViews getBinder() {
        return app.module.common.ads.flow.helper.AdClickViews.getInstance();
    }
}
