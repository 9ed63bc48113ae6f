package app.cache.store.common.ad;

import com.apicture.llmmqbz.R;

// The ad banner's ids: the app's R.id, those of the feed ad card and two of its own.
public final class IdRes extends app.module.common.ads.flow.IdRes {
    public static final int rl_container = R.id.rl_container;
    public static final int rl_place_holder = R.id.rl_place_holder;
}
