package app.module.common.ads.flow.helper;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

// The views of an ad card that take the ad's clicks, and the feed position of the card they belong to.
public final class AdClickViews {
    private static final AdClickViews INSTANCE = new AdClickViews();

    public int position = -1;

    public static AdClickViews getInstance() {
        return INSTANCE;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    // The views that are there, in the order given: media, icon, title, content, call to action.
    public List<View> getClickViews(View media, View icon, View title, View content, View callToAction) {
        List<View> views = new ArrayList<>();
        for (View view : new View[]{media, icon, title, content, callToAction}) {
            if (view != null) {
                views.add(view);
            }
        }
        return views;
    }

    public List<View> bindViews(View media, View icon, View title, View content, View callToAction) {
        return getClickViews(media, icon, title, content, callToAction);
    }
}
