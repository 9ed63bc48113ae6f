package app.cache.store.common.ad;

// The ad banner's texts: the app's R.string, the same as the feed ad card's.
public final class StringRes2 extends app.module.common.ads.flow.StringRes2 {
}
