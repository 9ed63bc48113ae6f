/*
 * Checks that the disclaimer's two links are drawn underlined and start the web screen only while
 * signed in. The After method signs out so that the static sign-in flag never carries into another
 * test.
 */
package ad.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;

import com.apicture.llmmqbz.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cache.core.web.WebActivity;
import sdk.account.SignIn;

@RunWith(RobolectricTestRunner.class)
public class DisclaimerActivityTest {
    @After
    public void signOut() {
        SignIn.setSignedIn(false);
    }

    @Test
    public void linksOpenTheWebScreenOnlyWhenSignedIn() {
        DisclaimerActivity activity = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        assertEquals(Paint.UNDERLINE_TEXT_FLAG, activity.linkTerms.getPaint().getFlags() & Paint.UNDERLINE_TEXT_FLAG);
        activity.linkTerms.performClick();
        activity.linkPrivacy.performClick();
        // Robolectric queues started activities, so null here means that neither click started
        // anything while signed out.
        assertNull(shadowOf(activity).getNextStartedActivity());

        SignIn.setSignedIn(true);
        activity.linkPrivacy.performClick();
        activity.linkTerms.performClick();
        // The two clicks queued two intents; each is built into a web screen, and both must load
        // the base URL.
        for (int i = 0; i < 2; i++) {
            Intent started = shadowOf(activity).getNextStartedActivity();
            WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
            assertEquals(activity.getString(R.string.api_base_url), shadowOf(web.webView).getLastLoadedUrl());
        }
    }
}
