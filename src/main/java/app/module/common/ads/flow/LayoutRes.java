package app.module.common.ads.flow;

import com.apicture.llmmqbz.R;

// The feed ad card's layout: the app's R.layout.
public final class LayoutRes {
    public static final int ad_flow_ad_item = R.layout.ad_flow_ad_item;
}
