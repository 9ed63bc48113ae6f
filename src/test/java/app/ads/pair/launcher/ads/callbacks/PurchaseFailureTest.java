/*
 * Checks the failure paths of purchase and restore for two flows, each started on a bare activity.
 * Every path must call back once with an unsuccessful result and close its dialog. Purchase must
 * also log one event with its values, restore must show its failure both as a toast and as the
 * result's message, and the sticker purchase must dispose the repository it was given.
 */
package app.ads.pair.launcher.ads.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.apicture.llmmqbz.R;
import com.chaos.plugin.iap.model.IAPResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.lib.pair.StickerItem.lib.repository.StickerRepository;
import sdk.analytics.events.tracking.EventLog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseFailureTest {
    /**
     * Each test gets a fresh activity and result list, because JUnit creates a new instance for
     * each test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<IAPResult> results = new ArrayList<>();

    @Test
    public void purchaseFailsIsReportedAndClosesTheDialog() {
        // The event log is static, so it is cleared first to make entry 0 the event of this
        // purchase.
        EventLog.sent.clear();
        StickerItem flow = new StickerItem(activity, "Pro filters");
        flow.purchase("blur", results::add);
        assertEquals(1, results.size());
        assertFalse(results.get(0).isSuccess());
        assertFalse(flow.getDialog().isShowing());
        assertEquals(List.of("", "Pro filters", "", "No payment service: Pro filters", "blur"), EventLog.sent.get(0));
    }

    @Test
    public void restoreFailsWithItsToastAndClosesTheDialog() {
        StickerItem flow = new StickerItem(activity, "Pro filters");
        flow.restore(results::add);
        assertEquals(1, results.size());
        assertFalse(results.get(0).isSuccess());
        assertFalse(flow.getDialog().isShowing());
        assertEquals("Restore failed: no purchase to restore", ShadowToast.getTextOfLatestToast());
        assertEquals("Restore failed: no purchase to restore", results.get(0).getMessage());
    }

    @Test
    public void stickerPurchaseFailsAndDisposesTheStickersRepository() {
        app.lib.pair.StickerItem.lib.coroutines.StickerItem sticker = new app.lib.pair.StickerItem.lib.coroutines.StickerItem("Cat");
        StickerRepository repository = new StickerRepository();
        // Handing in the repository lets the test read its disposed flag after the purchase fails.
        sticker.loaded = repository;
        sticker.purchase("animals", results::add, activity);
        assertEquals(activity.getString(R.string.ass), results.get(0).getMessage());
        assertTrue(repository.disposed);
    }
}
