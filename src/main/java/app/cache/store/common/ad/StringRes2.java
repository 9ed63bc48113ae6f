package app.cache.store.common.ad;

import com.apicture.llmmqbz.R;

// The ad banner's texts: the app's R.string.
public final class StringRes2 {
    public static final int ad_more = R.string.ad_more;
}
