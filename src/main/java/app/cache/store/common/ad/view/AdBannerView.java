/*
 * Shows one native ad as a card. The constructors inflate the layout through initView and keep its
 * child views in public fields. bindAd later fills those views from the adData held by BaseAdView
 * and hands them to the ad SDK. The close button destroys the ad and empties the parent view. The
 * closeHidden flag set by setCloseGone is read again on each bindAd, so it can be set before or
 * after binding.
 */
package app.cache.store.common.ad.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.adbase.core.ui.widget.ads.BaseAdView;

import java.util.List;

import org.lorvaria.mediation.openapi.NativeMediaView;

import com.apicture.llmmqbz.R;

import app.cache.store.common.ad.manager.BannerClickViews;
import app.cache.store.common.ad.manager.store.AdConfig;
import app.cache.store.StringDecoder;
import adsdk.api.store.nativead.AdViewBinder;

public class AdBannerView extends BaseAdView {
    public ImageView adIcon;
    public View adChoiceContainer;
    public FrameLayout bannerContainer;
    public TextView contentText;
    public View container;
    public ImageView deleteButton;
    public TextView footerButton;
    public View frameContainer;
    public boolean closeHidden = false;
    public NativeMediaView mediaView;
    public View placeHolder;
    public ViewGroup popRoot;
    public TextView titleText;

    static {
        // Touches the decoder so it is set up together with this class.
        StringDecoder.decode("");
    }

    /**
     * Passing true hides the close button at once, while false only clears the flag and leaves the
     * button as it is until the next bindAd.
     */
    public void setCloseGone(boolean z) {
        this.closeHidden = z;
        ImageView imageView = this.deleteButton;
        if (z && imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    public AdBannerView(Context context) {
        this(context, null);
    }

    public AdBannerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, -1);
    }

    /**
     * The other two constructors chain here with a null attribute set and -1 as the style
     * attribute, so every instance inflates its layout exactly once.
     */
    public AdBannerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context);
    }

    @Override
    public void bindAd(int i) {
        // Without ad data, without a native ad, or with an expired ad, nothing changes and the
        // view keeps whatever state it had.
        if (this.adData == null || this.adData.getNativeAd() == null || this.adData.isExpired()) {
            return;
        }
        if (this.deleteButton != null) {
            boolean z = true;
            // The close button shows only when setCloseGone has not hidden it and the
            // show_close_button preference in the ads file, which defaults to true, allows it.
            if (this.closeHidden || !AdConfig.getInstance(getContext()).isShowCloseButton()) {
                z = false;
            }
            this.deleteButton.setVisibility(z ? View.VISIBLE : View.GONE);
        }
        // Switches the card to its content: the pop-up root shows and the banner container is
        // hidden.
        this.adChoiceContainer.setVisibility(View.VISIBLE);
        this.container.setVisibility(View.VISIBLE);
        this.placeHolder.setVisibility(View.GONE);
        setVisibility(View.VISIBLE);
        this.frameContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rectangle_f2f2f2_8dp));
        this.popRoot.setVisibility(View.VISIBLE);
        this.bannerContainer.setVisibility(View.GONE);
        this.contentText.setVisibility(View.VISIBLE);
        String title = this.adData.getTitle();
        // An empty title or description leaves the text the view already had.
        if (!TextUtils.isEmpty(title)) {
            this.titleText.setText(title);
        }
        String description = this.adData.getDescription();
        if (!TextUtils.isEmpty(description)) {
            this.contentText.setText(description);
        }
        String buttonText = this.adData.getButtonText();
        if (!TextUtils.isEmpty(buttonText)) {
            this.footerButton.setText(buttonText);
        } else {
            this.footerButton.setText(R.string.ad_more);
        }
        // The binder is keyed on the same ids that initView looked up, inside popRoot.
        AdViewBinder.Builder builder = new AdViewBinder.Builder(this.popRoot);
        builder.setTitleView(R.id.card_title);
        builder.setContentView(R.id.card_content);
        builder.setIconView(R.id.rl_ad_icon);
        builder.setContentBgView(R.id.card_content_bg);
        builder.setFooterButtonView(R.id.card_footer_btn);
        builder.setAdChoiceContainerView(R.id.ad_choice_container);
        AdViewBinder viewBinder = builder.getViewBinder();
        // The shared click-view registry takes the position first, then returns the view list that
        // is passed with the binder to registerViewForInteraction.
        BannerClickViews.getBinder().setPosition(i);
        List<View> bindViews = BannerClickViews.getBinder().bindViews(this.mediaView, this.adIcon, this.titleText, this.contentText, this.footerButton);
        this.adData.registerViewForInteraction(viewBinder, bindViews);
    }

    public final void initView(Context context) {
        FrameLayout.inflate(context, R.layout.ad_banner2_view_cn, this);
        this.mediaView = findViewById(R.id.card_content_bg);
        this.contentText = findViewById(R.id.card_content);
        this.titleText = findViewById(R.id.card_title);
        this.footerButton = findViewById(R.id.card_footer_btn);
        this.adIcon = findViewById(R.id.rl_ad_icon);
        this.container = findViewById(R.id.rl_container);
        this.placeHolder = findViewById(R.id.rl_place_holder);
        this.frameContainer = findViewById(R.id.frame_container);
        this.adChoiceContainer = findViewById(R.id.ad_choice_container);
        this.popRoot = findViewById(R.id.pop_ad_root);
        this.bannerContainer = findViewById(R.id.banner_ad_container);
        this.deleteButton = findViewById(R.id.iv_delete);
        // Closing destroys the ad data if there is any, removes every child of the parent
        // including siblings, then calls closeListener if it is set.
        this.deleteButton.setOnClickListener(view -> {
            if (this.adData != null) {
                this.adData.destroy();
            }
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeAllViews();
            }
            if (this.closeListener != null) {
                this.closeListener.onClose();
            }
        });
    }
}
