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

import app.cache.store.common.ad.StringRes2;
import app.cache.store.common.ad.IdRes;
import app.cache.store.common.ad.VoidResult;
import app.cache.store.common.ad.manager.StickerItem;
import app.cache.store.common.ad.manager.store.AdConfig;
import app.cache.store.common.ad.LayoutRes;
import app.cache.store.StringDecoder;
import adsdk.api.store.nativead.AdViewBinder;

public class FilterOptions extends BaseAdView {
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

    public void setCloseGone(boolean z) {
        this.closeHidden = z;
        ImageView imageView = this.deleteButton;
        if (z && imageView != null) {
            imageView.setVisibility(8);
        }
    }

    public FilterOptions(Context context) {
        this(context, (AttributeSet) null);
    }

    public FilterOptions(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, -1);
    }

    public FilterOptions(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context);
    }

    @Override
    public void bindAd(int i) {
        if (this.adData == null || this.adData.getNativeAd() == null || this.adData.isExpired()) {
            return;
        }
        if (this.deleteButton != null) {
            boolean z = true;
            if (this.closeHidden || !AdConfig.getInstance(getContext()).isShowCloseButton()) {
                z = false;
            }
            this.deleteButton.setVisibility(z ? 0 : 8);
        }
        this.adChoiceContainer.setVisibility(0);
        this.container.setVisibility(0);
        this.placeHolder.setVisibility(8);
        setVisibility(0);
        this.frameContainer.setBackground(ContextCompat.getDrawable(getContext(), VoidResult.rectangle_f2f2f2_8dp));
        this.popRoot.setVisibility(0);
        this.bannerContainer.setVisibility(8);
        this.contentText.setVisibility(0);
        String title = this.adData.getTitle();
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
            this.footerButton.setText(StringRes2.ad_more);
        }
        AdViewBinder.Builder builder = new AdViewBinder.Builder(this.popRoot);
        builder.setTitleView(IdRes.card_title);
        builder.setContentView(IdRes.card_content);
        builder.setIconView(IdRes.rl_ad_icon);
        builder.setContentBgView(IdRes.card_content_bg);
        builder.setFooterButtonView(IdRes.card_footer_btn);
        builder.setAdChoiceContainerView(IdRes.ad_choice_container);
        AdViewBinder viewBinder = builder.getViewBinder();
        StickerItem.getBinder().setPosition(i);
        List<View> bindViews = StickerItem.getBinder().bindViews(this.mediaView, this.adIcon, this.titleText, this.contentText, this.footerButton);
        this.adData.registerViewForInteraction(viewBinder, bindViews);
    }

    public final void initView(Context context) {
        FrameLayout.inflate(context, LayoutRes.ad_banner2_view_cn, this);
        this.mediaView = (NativeMediaView) findViewById(IdRes.card_content_bg);
        this.contentText = (TextView) findViewById(IdRes.card_content);
        this.titleText = (TextView) findViewById(IdRes.card_title);
        this.footerButton = (TextView) findViewById(IdRes.card_footer_btn);
        this.adIcon = (ImageView) findViewById(IdRes.rl_ad_icon);
        this.container = findViewById(IdRes.rl_container);
        this.placeHolder = findViewById(IdRes.rl_place_holder);
        this.frameContainer = findViewById(IdRes.frame_container);
        this.adChoiceContainer = findViewById(IdRes.ad_choice_container);
        this.popRoot = (ViewGroup) findViewById(IdRes.pop_ad_root);
        this.bannerContainer = (FrameLayout) findViewById(IdRes.banner_ad_container);
        this.deleteButton = (ImageView) findViewById(IdRes.iv_delete);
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
