/*
 * Starts the agreement screen once for each of the three intents the mapper builds. It checks that
 * every screen shows linked text with exactly one URL span, and that the text and the title differ
 * between every pair of screens. Robolectric's setup takes each activity through create, start and
 * resume before its views are read.
 */
package ad.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;

import com.photo.edit.free.CameraApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.feature.ApiProvider;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {
    private static AgreementActivity start(Intent intent) {
        return Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
    }

    @Test
    public void eachTypeShowsItsOwnTextAndTitleWithClickableLinks() {
        ApiProvider.Mapper cards = ApiProvider.INSTANCE.getMapper();
        AgreementActivity[] screens = {
                start(cards.userAgreementIntent(CameraApp.getGlobalContext())),
                start(cards.thirdPartySharingIntent(CameraApp.getGlobalContext())),
                start(cards.privacyPolicyIntent(CameraApp.getGlobalContext()))};
        // The inner loop compares screen i with each earlier screen, so each of the three pairs,
        // (1,0), (2,0) and (2,1), is checked once.
        for (int i = 0; i < screens.length; i++) {
            assertTrue(screens[i].tvAgreement.getMovementMethod() instanceof LinkMovementMethod);
            Spanned text = (Spanned) screens[i].tvAgreement.getText();
            // Exactly one URLSpan must cover the text, since a LinkMovementMethod on its own would
            // also pass with none.
            assertEquals(1, text.getSpans(0, text.length(), URLSpan.class).length);
            for (int j = 0; j < i; j++) {
                assertNotEquals(screens[j].tvAgreement.getText().toString(), text.toString());
                assertNotEquals(screens[j].titleBar.getText().toString(), screens[i].titleBar.getText().toString());
            }
        }
        assertEquals("User Agreement", screens[0].titleBar.getText().toString());
        assertEquals("Privacy Policy", screens[2].titleBar.getText().toString());
    }
}
