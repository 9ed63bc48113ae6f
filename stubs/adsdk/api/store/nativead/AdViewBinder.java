package adsdk.api.store.nativead;

import android.view.ViewGroup;

// Stand-in for the ad SDK's native-ad view binder (see adsdk.mediation.api.AdNativeApi): it binds nothing.
public final class AdViewBinder {
    public static final class Builder {
        public Builder(ViewGroup root) {
        }

        public Builder setTitleView(int id) {
            return this;
        }

        public Builder setContentView(int id) {
            return this;
        }

        public Builder setIconView(int id) {
            return this;
        }

        public Builder setContentBgView(int id) {
            return this;
        }

        public Builder setFooterButtonView(int id) {
            return this;
        }

        public Builder setAdChoiceContainerView(int id) {
            return this;
        }

        public AdViewBinder getViewBinder() {
            return new AdViewBinder();
        }
    }
}
