package app.module.common.ads.flow;

import com.apicture.llmmqbz.R;

// The feed ad card's texts: the app's R.string.
public class StringRes2 {
    public static final int ad_more = R.string.ad_more;
}
