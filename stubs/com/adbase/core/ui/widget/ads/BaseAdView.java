package com.adbase.core.ui.widget.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import adsdk.mediation.api.AdNativeApi;

// Stand-in for the ad SDK's banner view base: a frame that holds the ad it is given and a close listener.
public abstract class BaseAdView extends FrameLayout {
    public AdNativeApi.AdData adData;
    public OnCloseListener closeListener;

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void bindAd(int position);

    public interface OnCloseListener {
        void onClose();
    }
}
