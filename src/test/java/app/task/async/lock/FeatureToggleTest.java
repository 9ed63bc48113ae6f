/*
 * Checks that FeatureToggle reports enabled when nothing is stored and reports disabled once
 * "false" is written to the app's private shared preferences; file name and key both come from
 * StringDecoder, and commit writes synchronously so the next read sees it.
 */
package app.task.async.lock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.photo.edit.free.CameraApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.store.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class FeatureToggleTest {
    @Test
    public void flagIsOnUntilStoredOff() {
        assertTrue(FeatureToggle.isEnabled());
        CameraApp.getGlobalContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .edit().putString(StringDecoder.decode(""), "false").commit();
        assertFalse(FeatureToggle.isEnabled());
    }
}
