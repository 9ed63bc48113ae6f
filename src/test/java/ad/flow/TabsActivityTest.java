/*
 * Starts the stub HTTP server with a given data file, launches the tabs screen and checks its
 * three pages. It covers a list filled from the server, a paged list that loads more when scrolled
 * to its end, the server's error shown on both list pages, and cards that start their screens with
 * throttled clicks. Each test starts its own server through start, and the After method stops it,
 * so start must run in every test.
 */
package ad.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.apicture.llmmqbz.R;
import com.photo.edit.free.CameraApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.cache.store.StringDecoder;
import app.feature.databinding.TabsBinding;
import backend.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TabsActivityTest {
    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    private TabsActivity start(String dataFile) throws Exception {
        server = StubServer.start(CameraApp.getGlobalContext().getString(R.string.api_base_url), dataFile);
        return Robolectric.buildActivity(TabsActivity.class).setup().get();
    }

    /**
     * Polls up to 200 times at 25 ms, about five seconds, and idles the main looper each time so
     * that posted results are applied. It then asserts the condition, so a timeout fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static ListView list(TabsActivity activity, int tab) {
        // Views are looked up inside the fragment of the given page, because each page holds its
        // own list and its own error view.
        return activity.fragments.get(tab).requireView().findViewById(R.id.list);
    }

    private static TextView error(TabsActivity activity, int tab) {
        return activity.fragments.get(tab).requireView().findViewById(R.id.error);
    }

    @Test
    public void launcherShowsThreeTabs() throws Exception {
        Intent launch = CameraApp.getGlobalContext().getPackageManager().getLaunchIntentForPackage(CameraApp.getGlobalContext().getPackageName());
        assertEquals(TabsActivity.class.getName(), launch.getComponent().getClassName());
        TabsActivity activity = start(StubServer.DATA);
        assertEquals(3, ((TabsBinding) activity.getBinding()).tabLayout.getTabCount());
    }

    @Test
    public void listTabShowsTheServersItems() throws Exception {
        TabsActivity activity = start(StubServer.DATA);
        // Waits for all 12 items; the first reads 101, and the last, at position 11, reads 112.
        await(() -> list(activity, 0).getCount() == 12);
        assertEquals("101", list(activity, 0).getItemAtPosition(0).toString());
        assertEquals("112", list(activity, 0).getItemAtPosition(11).toString());
    }

    @Test
    public void pagedTabLoadsPageAfterPage() throws Exception {
        TabsActivity activity = start(StubServer.DATA);
        // The paged list first shows 10 items. Selecting position 9, the last one, must bring in
        // the next page, which raises the count to 12 with 111 at position 10.
        await(() -> list(activity, 1).getCount() == 10);
        ((TabsBinding) activity.getBinding()).recyclerView.setCurrentItem(1);
        list(activity, 1).setSelection(9);
        await(() -> list(activity, 1).getCount() == 12);
        assertEquals("111", list(activity, 1).getItemAtPosition(10).toString());
    }

    @Test
    public void bothListTabsShowTheServersError() throws Exception {
        // With this data file the server answers with status 500, and both list pages must show
        // that code at the start of their error text.
        TabsActivity activity = start("stubs/backend/missing.json");
        await(() -> error(activity, 0).getVisibility() == View.VISIBLE && error(activity, 1).getVisibility() == View.VISIBLE);
        assertTrue(error(activity, 0).getText().toString().startsWith("500"));
        assertTrue(error(activity, 1).getText().toString().startsWith("500"));
        assertEquals(0, list(activity, 0).getCount());
    }

    @Test
    public void cardsStartTheirScreens() throws Exception {
        TabsActivity activity = start(StubServer.DATA);
        ((TabsBinding) activity.getBinding()).recyclerView.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        View page = activity.fragments.get(2).requireView();
        int[] cards = {R.id.cardOne, R.id.cardTwo, R.id.cardThree, R.id.cardFour, R.id.cardFive};
        String[] screens = {"AgreementActivity", "SwitchSettingsActivity", "AgreementActivity", "AgreementActivity", "DisclaimerActivity"};
        // Null marks the cards whose intent carries no type extra, while the three agreement cards
        // carry the types 0, 2 and 1.
        String[] types = {"0", null, "2", "1", null};
        for (int i = 0; i < cards.length; i++) {
            page.findViewById(cards[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals("ad.flow." + screens[i], started.getComponent().getClassName());
            assertEquals(types[i], started.getStringExtra(StringDecoder.decode("")));
        }
        // a second click within the interval is let through only once the interval has passed
        page.findViewById(R.id.cardOne).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Advancing the looper clock by 500 ms must be enough to end the interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        page.findViewById(R.id.cardOne).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
