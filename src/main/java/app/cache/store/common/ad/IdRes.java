package app.cache.store.common.ad;

import com.apicture.llmmqbz.R;

// The ad banner's ids: the app's R.id.
public final class IdRes {
    public static final int card_content_bg = R.id.card_content_bg;
    public static final int card_content = R.id.card_content;
    public static final int card_title = R.id.card_title;
    public static final int card_footer_btn = R.id.card_footer_btn;
    public static final int rl_ad_icon = R.id.rl_ad_icon;
    public static final int rl_container = R.id.rl_container;
    public static final int rl_place_holder = R.id.rl_place_holder;
    public static final int frame_container = R.id.frame_container;
    public static final int ad_choice_container = R.id.ad_choice_container;
    public static final int pop_ad_root = R.id.pop_ad_root;
    public static final int banner_ad_container = R.id.banner_ad_container;
    public static final int iv_delete = R.id.iv_delete;
}
