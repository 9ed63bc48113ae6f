/*
 * Checks two UI listeners: HideOnAnimationEnd sets its wrapped view to GONE when an animation
 * ends, and Tips shows a different string-resource toast for a network error and for an empty
 * result.
 */
package app.cache.store.ui.main.listener;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.apicture.llmmqbz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ad.flow.AnimationHost;

@RunWith(RobolectricTestRunner.class)
public class ListenersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theEndOfTheAnimationHidesTheView() {
        View view = new View(context);
        // The animation passed in is only the callback argument; the view that gets hidden is the
        // one given to AnimationHost.
        new HideOnAnimationEnd(new AnimationHost(view)).onAnimationEnd(new AlphaAnimation(1, 0));
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void tipsToastTheNetworkErrorAndTheEmptyResult() {
        Tips tips = new Tips(new Panel(new View(context), new View(context)));
        tips.onNetworkError();
        // ShadowToast reports only the newest toast, so each text is checked right after its own
        // call, before the next toast replaces it.
        assertEquals(context.getString(R.string.ahx), ShadowToast.getTextOfLatestToast());
        tips.onEmpty();
        assertEquals(context.getString(R.string.aho), ShadowToast.getTextOfLatestToast());
    }
}
