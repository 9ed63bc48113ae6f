package adsdk.mediation.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

// Stand-in for the ad mediation SDK: no ad network is reached here. An ad is the plain native ad that
// its caller makes (title, description, call to action; banner or not, expired or not).
public final class AdNativeApi {
    public static class AdData {
        private final String title;
        private final String description;
        private final String callToAction;
        private final boolean banner;
        private final boolean expired;
        private boolean destroyed;

        public AdData(String title, String description, String callToAction, boolean banner, boolean expired) {
            this.title = title;
            this.description = description;
            this.callToAction = callToAction;
            this.banner = banner;
            this.expired = expired;
        }

        // A destroyed ad has no native ad left to show.
        public Object getNativeAd() {
            return destroyed ? null : this;
        }

        public boolean isBanner() {
            return banner;
        }

        public boolean isExpired() {
            return expired;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCallToAction() {
            return callToAction;
        }

        public String getButtonText() {
            return callToAction;
        }

        // With no ad network, the views register nowhere.
        public void prepare(AdViewBinder binder, List<View> clickViews) {
        }

        public void registerViewForInteraction(adsdk.api.store.nativead.AdViewBinder binder, List<View> clickViews) {
        }

        public void destroy() {
            destroyed = true;
        }
    }

    public static final class AdViewBinder {
        public static final class Builder {
            public Builder(ViewGroup root) {
            }

            public Builder titleId(int id) {
                return this;
            }

            public Builder textId(int id) {
                return this;
            }

            public Builder iconImageId(int id) {
                return this;
            }

            public Builder mediaViewId(int id) {
                return this;
            }

            public Builder callToActionId(int id) {
                return this;
            }

            public Builder adChoiceContainerId(int id) {
                return this;
            }

            public AdViewBinder build() {
                return new AdViewBinder();
            }
        }
    }
}
