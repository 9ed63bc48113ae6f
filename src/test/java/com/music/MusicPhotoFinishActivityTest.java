/*
 * Checks the screen MusicPhotoFinishActivity opens: its confirm button finishes with RESULT_OK,
 * its secondary button finishes with result code 3, and its link opens ResultActivity at the API
 * base URL once per click interval. start launches the screen through its companion start method
 * from a throwaway caller. It rebuilds the screen from the intent that caller started and lets a
 * second of main-looper time pass before returning it.
 */
package com.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.apicture.llmmqbz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import app.cache.store.util.click.ClickGuard;
import app.photo.PhotoResult;

@RunWith(RobolectricTestRunner.class)
public class MusicPhotoFinishActivityTest {
    // Started the way a caller starts it; clicks are let through once the click interval has passed (each test's
    // clock starts anew, so the last click of an earlier test is forgotten first).
    private static MusicPhotoFinishActivity start() throws Exception {
        Field last = ClickGuard.class.getDeclaredField("last");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        File photo = File.createTempFile("music", ".png");
        // The 7 and the photo path travel in the intent the caller starts; the rebuilt activity's
        // photoData must carry the same path.
        MusicPhotoFinishActivity.Companion.start(caller, 7, new PhotoResult(photo.getPath()));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        MusicPhotoFinishActivity activity = Robolectric.buildActivity(MusicPhotoFinishActivity.class, intent).setup().get();
        assertEquals(photo.getPath(), activity.photoData.getImagePath());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void confirmReturnsOkAndTheSecondaryButtonReturnsThree() throws Exception {
        MusicPhotoFinishActivity activity = start();
        // Before any click the hint shows the a65 string resource.
        assertEquals(activity.getString(R.string.a65), activity.hintView.getText().toString());
        activity.confirmView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // A new screen is started because the first one is already finishing.
        activity = start();
        activity.secondaryActionView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(3, shadowOf(activity).getResultCode());
    }

    @Test
    public void linkOpensTheResultPageOncePerClickInterval() throws Exception {
        MusicPhotoFinishActivity activity = start();
        activity.linkView.performClick();
        // The second click comes within the click interval, so only one ResultActivity start is
        // queued and the next lookup returns null.
        activity.linkView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ResultActivity page = Robolectric.buildActivity(ResultActivity.class, started).setup().get();
        // The result page loads the API base URL into its webView.
        assertEquals(activity.getString(R.string.api_base_url), shadowOf(page.webView).getLastLoadedUrl());
    }
}
