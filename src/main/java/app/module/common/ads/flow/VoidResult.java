package app.module.common.ads.flow;

import com.apicture.llmmqbz.R;

// The feed ad card's drawables: the app's R.drawable.
public final class VoidResult {
    public static final int rectangle_e3e3e3_8dp = R.drawable.rectangle_e3e3e3_8dp;
    public static final int ad_banner_view_button_background = R.drawable.ad_banner_view_button_background;
}
