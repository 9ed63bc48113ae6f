/*
 * Checks the privacy dialog fragment's three buttons. Each press shows a fresh dialog in a new
 * activity, clicks one button and reports which of the two callbacks ran. The callbacks are Kotlin
 * function types, so each lambda returns Unit.INSTANCE. Every press also checks that the
 * description binder filled the description text and that the fragment is gone after the click.
 */
package app.ui.common.privacy.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.apicture.llmmqbz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogFragmentTest {
    // Shows a dialog whose callbacks note what ran, presses the button and says what ran.
    private static List<String> press(int button) {
        List<String> ran = new ArrayList<>();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrivacyDialogFragment dialog = new PrivacyDialogFragment();
        dialog.setContinueCallback(() -> {
            ran.add("continue");
            return Unit.INSTANCE;
        });
        dialog.setCancelCallback(() -> {
            ran.add("cancel");
            return Unit.INSTANCE;
        });
        dialog.setDescriptionBinder((context, view) -> {
            view.setText("bound");
            return Unit.INSTANCE;
        });
        dialog.showIn(activity);
        // Showing posts the fragment transaction to the main looper; idling it makes the dialog
        // and its view exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("bound", ((TextView) dialog.requireView().findViewById(R.id.tv_desc)).getText().toString());
        dialog.requireView().findViewById(button).performClick();
        // Dismissal also goes through the looper, so the fragment is removed from the activity
        // only after this second idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        return ran;
    }

    @Test
    public void continueRunsTheContinueCallbackAndCancelAndCloseTheCancelCallback() {
        assertEquals(List.of("continue"), press(R.id.tv_continue));
        assertEquals(List.of("cancel"), press(R.id.tv_cancel));
        // The close button acts as cancel and runs only the cancel callback.
        assertEquals(List.of("cancel"), press(R.id.fl_close));
    }
}
