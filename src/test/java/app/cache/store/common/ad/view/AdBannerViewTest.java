/*
 * Robolectric tests that set the banner's ad data field directly and call bindAd to check
 * visibility and texts. The two AdData values differ only in their last boolean: true leaves the
 * container hidden and the title empty, and false shows the ad.
 */
package app.cache.store.common.ad.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.FrameLayout;

import com.photo.edit.free.CameraApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adsdk.mediation.api.AdNativeApi;

@RunWith(RobolectricTestRunner.class)
public class AdBannerViewTest {
    @Test
    public void expiredAdShowsNothing() {
        AdBannerView banner = new AdBannerView(CameraApp.getGlobalContext());
        banner.adData = new AdNativeApi.AdData("Sunny lens", "Warm light", "Open", false, true);
        // With the last flag set, bindAd hides the container and leaves the title text empty.
        banner.bindAd(0);
        assertEquals(View.GONE, banner.container.getVisibility());
        assertEquals("", banner.titleText.getText().toString());
    }

    @Test
    public void adShowsItsTextsAndCloseEmptiesTheParent() {
        FrameLayout parent = new FrameLayout(CameraApp.getGlobalContext());
        // A sibling view is added first, so a parent with zero children after the close click
        // shows that closing removes both children, not only the banner.
        parent.addView(new View(CameraApp.getGlobalContext()));
        AdBannerView banner = new AdBannerView(CameraApp.getGlobalContext());
        parent.addView(banner);
        int[] closed = {0};
        banner.closeListener = () -> closed[0]++;
        banner.adData = new AdNativeApi.AdData("Sunny lens", "Warm light", "Open", false, false);
        banner.bindAd(0);
        assertEquals(View.VISIBLE, banner.container.getVisibility());
        assertEquals("Warm light", banner.contentText.getText().toString());
        assertEquals("Open", banner.footerButton.getText().toString());
        assertEquals(View.VISIBLE, banner.deleteButton.getVisibility());
        // One click must run the close listener exactly once, empty the parent and clear the
        // native ad from the data.
        banner.deleteButton.performClick();
        assertEquals(0, parent.getChildCount());
        assertEquals(1, closed[0]);
        assertNull(banner.adData.getNativeAd());
    }
}
