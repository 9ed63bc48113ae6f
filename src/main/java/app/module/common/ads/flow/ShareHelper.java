package app.module.common.ads.flow;

import com.apicture.llmmqbz.R;

// The feed ad card's colours: the app's R.color.
public final class ShareHelper {
    public static final int transparent = R.color.transparent;
}
