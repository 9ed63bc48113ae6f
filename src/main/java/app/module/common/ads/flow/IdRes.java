package app.module.common.ads.flow;

import com.apicture.llmmqbz.R;

// The feed ad card's ids: the app's R.id.
public class IdRes {
    public static final int iv_delete = R.id.iv_delete;
    public static final int card_title = R.id.card_title;
    public static final int card_content = R.id.card_content;
    public static final int card_footer_btn = R.id.card_footer_btn;
    public static final int top_layout = R.id.top_layout;
    public static final int pop_ad_root = R.id.pop_ad_root;
    public static final int content_layout = R.id.content_layout;
    public static final int rl_ad_icon = R.id.rl_ad_icon;
    public static final int card_content_bg = R.id.card_content_bg;
    public static final int container_truth = R.id.container_truth;
    public static final int container_placeholder = R.id.container_placeholder;
    public static final int ad_choice_container = R.id.ad_choice_container;
    public static final int banner_ad_container = R.id.banner_ad_container;
    public static final int frame_container = R.id.frame_container;
}
