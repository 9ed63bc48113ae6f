/*
 * Renders one ad from the inherited adData as a feed card, showing either a banner container or a
 * native pop layout. The constructor inflates the layout and caches every child view through
 * initViews, so bind can run on any built instance. Each bind(position) with a native ad shows the
 * real content, hides the placeholder, fills title and call-to-action, and passes a view binder
 * and click views to adData.prepare. The shared AdClickViews gets the position before it builds
 * that click list. block_touch lets the card take every touch from its children, and bind clears
 * it.
 */
package ad.flow;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import core.ext.card.list.ad.widget.BaseFlowAdView;

import java.util.List;

import org.lorvaria.mediation.openapi.NativeMediaView;

import adsdk.mediation.api.AdNativeApi.AdViewBinder;
import adsdk.mediation.api.AdNativeApi.AdData;

import com.apicture.llmmqbz.R;

import app.module.common.ads.flow.helper.AdClickViews;
import app.module.common.ads.flow.helper.FlowAdConfig;
import app.module.common.ads.flow.listener.OnDeleteListener;

public class FlowAdView extends BaseFlowAdView {

    public ImageView delete_icon;

    public ImageView rl_ad_icon;

    public NativeMediaView card_content_bg;

    public TextView card_title;
    public TextView card_footer_btn;

    public View top_layout;

    public ViewGroup pop_ad_root;
    public FrameLayout content_layout;
    public View ad_choice_container;
    public ConstraintLayout container_truth;
    public ConstraintLayout container_placeholder;

    public FrameLayout banner_ad_container;
    public View frame_ly;
    public OnDeleteListener delete_listener;

    /**
     * While true, onInterceptTouchEvent claims every touch event, so no child view receives
     * touches.
     */
    public boolean block_touch = false;

    /**
     * Stays -1 until setClickPosition is called; bind's position argument does not change it.
     */
    public int click_position = -1;

    public FlowAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (block_touch) {
            return true;
        } else {
            // An exception thrown by the parent's interception is swallowed, and the event falls
            // through as not intercepted.
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (Exception e) {
                // Errors from the parent's touch handling are ignored.
            }
            return false;
        }
    }

    public void setClickPosition(int position) {
        click_position = position;
    }

    public void setOnClickDeleteListener(OnDeleteListener delete_listener) {
        this.delete_listener = delete_listener;
    }

    @Override
    public void bind(int position) {
        // Without a native ad, none of the steps below run, so the view keeps whatever visibility,
        // texts and block_touch it already had; only the click listeners after this block are
        // reset.
        if (null != adData && adData.getNativeAd() != null) {
            setVisibility(VISIBLE);
            delete_icon.setVisibility(FlowAdConfig.Companion.getInstance(getContext()).isDeleteEnabled() ? View.VISIBLE : GONE);

            block_touch = false;
            ad_choice_container.setVisibility(VISIBLE);
            container_truth.setVisibility(VISIBLE);
            container_placeholder.setVisibility(GONE);

            // Exactly one of the two roots is shown: a banner ad shows banner_ad_container and
            // hides pop_ad_root, and any other ad does the reverse.
            int ad_banner_visibility = adData.isBanner() ? VISIBLE : GONE;
            int ad_pop_visibility = !adData.isBanner() ? VISIBLE : GONE;
            banner_ad_container.setVisibility(ad_banner_visibility);
            pop_ad_root.setVisibility(ad_pop_visibility);

            frame_ly.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rectangle_e3e3e3_8dp));
            content_layout.setBackground(ContextCompat.getDrawable(getContext(),
                    R.color.transparent));
            rl_ad_icon.setBackground(ContextCompat.getDrawable(getContext(), R.color.transparent));
            card_footer_btn.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.ad_banner_view_button_background));

            String title = adData.getTitle();
            // An empty or null title leaves the text card_title already had instead of clearing
            // it.
            if (!TextUtils.isEmpty(title)) {
                card_title.setText(title);
            }

            top_layout.setVisibility(VISIBLE);
            String ctaText = adData.getCallToAction();
            // A null or empty call-to-action falls back to the R.string.ad_more label.
            if (!TextUtils.isEmpty(ctaText)) {
                card_footer_btn.setText(ctaText);
            } else {
                card_footer_btn.setText(R.string.ad_more);
            }

            // Drops a listener left on the root by an earlier bind before the ad is prepared
            // again.
            pop_ad_root.setOnClickListener(null);

            // Each id must belong to a view inside pop_ad_root, because the builder is created
            // from that root.
            AdViewBinder.Builder builder = new AdViewBinder.Builder(pop_ad_root);
            builder.titleId(R.id.card_title);
            builder.textId(R.id.card_content);
            builder.iconImageId(R.id.rl_ad_icon);
            builder.mediaViewId(R.id.card_content_bg);
            builder.callToActionId(R.id.card_footer_btn);
            builder.adChoiceContainerId(R.id.ad_choice_container);
            AdViewBinder viewBinder = builder.build();

            // The position is stored on the shared AdClickViews before the click views are
            // requested from it.
            AdClickViews.getInstance()
                    .setPosition(position);

            List<View> clicks = AdClickViews.getInstance()
                    .getClickViews(card_content_bg, rl_ad_icon, card_title, null,
                            card_footer_btn);

            // Receives the binder and the click views in one call, after AdClickViews already
            // holds this position.
            adData.prepare(viewBinder, clicks);
        }

        // Runs on every bind, with or without ad data, and gives the placeholder a new listener
        // that captures this call's position.
        setOnClickListener(null);
        container_placeholder.setOnClickListener(v -> onClick(position, v));
    }

    // Clicks on the placeholder are consumed without further action.
    public void onClick(int position, View v) {

    }

    public final void initViews() {

        // The layout is inflated with this view as its parent, so the lookups below find its
        // children.
        FrameLayout.inflate(getContext(), R.layout.ad_flow_ad_item, this);

        delete_icon = findViewById(R.id.iv_delete);
        card_title = findViewById(R.id.card_title);
        card_footer_btn = findViewById(R.id.card_footer_btn);
        top_layout = findViewById(R.id.top_layout);
        pop_ad_root = findViewById(R.id.pop_ad_root);
        content_layout = findViewById(R.id.content_layout);
        rl_ad_icon = findViewById(R.id.rl_ad_icon);
        card_content_bg = findViewById(R.id.card_content_bg);
        container_truth = findViewById(R.id.container_truth);
        container_placeholder = findViewById(R.id.container_placeholder);
        ad_choice_container = findViewById(R.id.ad_choice_container);
        banner_ad_container = findViewById(R.id.banner_ad_container);
        frame_ly = findViewById(R.id.frame_container);

        // The listener reads delete_listener and click_position only when the icon is tapped, so
        // values set after construction still apply.
        if (delete_icon != null) {
            delete_icon.setOnClickListener(v -> {
                if (delete_listener != null) {
                    delete_listener.onDelete(click_position);
                }
            });
        }
    }


}
