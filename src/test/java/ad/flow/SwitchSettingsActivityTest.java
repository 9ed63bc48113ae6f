/*
 * Drives the settings screen's switch, its dialogs and its log-off button under Robolectric and
 * checks what is stored. Turning the switch off shows an alert fragment tagged with its message,
 * and turning it back on shows a confirm dialog. A negative answer keeps the stored state and
 * flips the switch back. Log-off does nothing while signed out; once signed in, it clears the user
 * data file and opens the web screen at the log-off page. The After method resets the static
 * sign-in flag.
 */
package ad.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.apicture.llmmqbz.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.cache.core.store.dialog.ConfirmDialog;
import app.cache.core.web.WebActivity;
import app.track.core.ui.SwitchConfig;
import data.list.core.binding.UserDataStore;
import sdk.account.SignIn;

@RunWith(RobolectricTestRunner.class)
public class SwitchSettingsActivityTest {
    @After
    public void signOut() {
        SignIn.setSignedIn(false);
    }

    private static CompoundButton switchOf(SwitchSettingsActivity activity) {
        // The second child of the switch container is taken to be the compound button itself, so
        // this depends on the layout's child order.
        return (CompoundButton) ((ViewGroup) activity.switchButton).getChildAt(1);
    }

    // The alert that the screen shows under the tag of its message.
    private static AlertDialog alert(SwitchSettingsActivity activity, int message) {
        // Idles the main looper first because the fragment transaction that shows the dialog is
        // committed asynchronously, and the fragment would not be found yet.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment shown = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.getString(message));
        return (AlertDialog) shown.getDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles after the click so that the dialog's callbacks and any posted work run before the
        // test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchShowsEachDialogAndStoresTheConfirmedChoice() {
        SwitchSettingsActivity activity = Robolectric.buildActivity(SwitchSettingsActivity.class).setup().get();
        assertTrue(switchOf(activity).isChecked());

        switchOf(activity).performClick();
        press(alert(activity, R.string.ag9), DialogInterface.BUTTON_POSITIVE);
        assertFalse(SwitchConfig.isEnabled());
        assertFalse(switchOf(activity).isChecked());

        switchOf(activity).performClick();
        // This choice shows a plain dialog rather than a tagged fragment, so the test takes the
        // latest dialog that Robolectric saw.
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        press(confirm, DialogInterface.BUTTON_POSITIVE);
        assertTrue(SwitchConfig.isEnabled());
        assertTrue(switchOf(activity).isChecked());
    }

    @Test
    public void cancelledChoiceKeepsTheStoredStateAndResyncsTheSwitch() {
        SwitchSettingsActivity activity = Robolectric.buildActivity(SwitchSettingsActivity.class).setup().get();
        switchOf(activity).performClick();
        // The switch already reads off before the answer, and pressing negative must set it back
        // to on.
        assertFalse(switchOf(activity).isChecked());
        press(alert(activity, R.string.ag9), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(SwitchConfig.isEnabled());
        assertTrue(switchOf(activity).isChecked());
    }

    @Test
    public void logOffClearsTheUsersDataAndOpensTheWebScreenWhenSignedIn() {
        SwitchSettingsActivity activity = Robolectric.buildActivity(SwitchSettingsActivity.class).setup().get();
        SharedPreferences data = activity.getSharedPreferences(UserDataStore.FILE, Context.MODE_PRIVATE);
        data.edit().putString("photo", "a.jpg").commit();
        activity.findViewById(R.id.afh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While signed out, the click shows no log-off alert.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(activity.getString(R.string.au9)));

        SignIn.setSignedIn(true);
        activity.findViewById(R.id.afh).performClick();
        press(alert(activity, R.string.au9), DialogInterface.BUTTON_POSITIVE);
        assertTrue(data.getAll().isEmpty());
        Intent started = shadowOf(activity).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        // The web screen must load the log-off page appended to the base URL.
        assertEquals(activity.getString(R.string.api_base_url) + "logoff.html", shadowOf(web.webView).getLastLoadedUrl());
    }
}
