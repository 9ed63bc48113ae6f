package app.cache.store.common.ad;

import com.apicture.llmmqbz.R;

// The ad banner's layout: the app's R.layout.
public final class LayoutRes {
    public static final int ad_banner2_view_cn = R.layout.ad_banner2_view_cn;
}
