package core.ext.card.list.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import adsdk.mediation.api.AdNativeApi;

// A feed ad card: holds the ad that the feed hands it and shows it on bind.
public abstract class BaseFlowAdView extends FrameLayout {
    public AdNativeApi.AdData adData;

    public BaseFlowAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void bind(int position);
}
