/*
 * Builds the ad card view directly with a given ad and binds it. It checks which texts and
 * containers show for a native ad, for a banner and for no ad, and that the delete icon reports
 * the clicked position. Each view is created with no attributes on the app's global context.
 */
package ad.flow;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.apicture.llmmqbz.R;
import com.photo.edit.free.CameraApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adsdk.mediation.api.AdNativeApi;

@RunWith(RobolectricTestRunner.class)
public class FlowAdViewTest {
    /**
     * Sets adData before bind so that the card reads the ad when it is bound; a null ad takes the
     * placeholder path.
     */
    private static FlowAdView card(AdNativeApi.AdData ad) {
        FlowAdView view = new FlowAdView(CameraApp.getGlobalContext(), null);
        view.adData = ad;
        return view;
    }

    @Test
    public void nativeAdShowsItsTextsAndDeleteCallsBackWithThePosition() {
        FlowAdView view = card(new AdNativeApi.AdData("Sunny lens", "", "Install", false, false));
        List<Integer> deleted = new ArrayList<>();
        view.setOnClickDeleteListener(deleted::add);
        // Position 4 is both the click position and the bound position, and the listener's list
        // must then receive exactly that 4 when the delete icon is clicked.
        view.setClickPosition(4);
        view.bind(4);
        assertEquals("Sunny lens", ((TextView) view.findViewById(R.id.card_title)).getText().toString());
        assertEquals("Install", ((TextView) view.findViewById(R.id.card_footer_btn)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.pop_ad_root).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.banner_ad_container).getVisibility());
        assertEquals(View.VISIBLE, view.delete_icon.getVisibility());
        view.delete_icon.performClick();
        assertEquals(List.of(4), deleted);
    }

    @Test
    public void bannerWithoutCallToActionShowsMoreAndNoDeleteWhenTurnedOff() {
        // Writes delete_enabled as false with commit, which saves synchronously, so bind already
        // sees the switch turned off and hides the delete icon.
        CameraApp.getGlobalContext().getSharedPreferences("ads", 0).edit().putBoolean("delete_enabled", false).commit();
        FlowAdView view = card(new AdNativeApi.AdData("Sunny lens", "", "", true, false));
        view.bind(0);
        assertEquals(CameraApp.getGlobalContext().getString(R.string.ad_more), view.card_footer_btn.getText().toString());
        assertEquals(View.VISIBLE, view.banner_ad_container.getVisibility());
        assertEquals(View.GONE, view.pop_ad_root.getVisibility());
        assertEquals(View.GONE, view.delete_icon.getVisibility());
    }

    @Test
    public void noAdLeavesThePlaceholder() {
        FlowAdView view = card(null);
        view.bind(0);
        assertEquals(View.VISIBLE, view.container_placeholder.getVisibility());
        assertEquals(View.GONE, view.container_truth.getVisibility());
    }
}
