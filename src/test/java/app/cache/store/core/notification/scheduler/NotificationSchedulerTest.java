/*
 * Robolectric tests for the notification scheduler. Items are written through NotificationDao, the
 * app's onCreate is run again to start scheduling, and the scheduler thread's looper is idled so
 * that work posted there finishes before the assertions run. Each test starts with the scheduler
 * singleton and its preferences cleared, so one run's state does not carry into the next. Results
 * show up as a started NotifyActivity, as posted system notifications, or as Message objects
 * published on the event dispatcher bus.
 */
package app.cache.store.core.notification.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.TextView;

import com.photo.edit.free.CameraApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.flow.NotifyActivity;
import ad.flow.NotifyIntents;
import ad.flow.TabsActivity;
import app.lib.store.common.builder.NotificationItem;
import app.lib.store.common.db.NotificationDao;
import core.prefs.flags.FlagStore;
import shared.event.bus.EventDispatcher;

@RunWith(RobolectricTestRunner.class)
public class NotificationSchedulerTest {
    private Application app;

    @Before
    public void freshScheduler() {
        app = RuntimeEnvironment.getApplication();
        // Idling first drains work that a previous test left on the scheduler thread before the
        // shared instance is dropped.
        shadowOf(SchedulerThread.getInstance().getLooper()).idle();
        // Nulling the static instance discards the shared scheduler between tests.
        NotificationScheduler.instance = null;
        app.getSharedPreferences(NotificationScheduler.PREFS_NAME, 0).edit().clear().commit();
    }

    private void storeItem(String label, long secondsAgo) {
        final NotificationItem item = new NotificationItem(app);
        item.name = "";
        item.label = label;
        // secondsAgo backdates the item: 3600 puts it one hour in the past, and 0 makes it
        // current.
        item.date = new Date(System.currentTimeMillis() - secondsAgo * 1000L);
        NotificationDao.insert(app, item);
    }

    // The app's start hands the scheduler thread's looper to the scheduler.
    private void startApp() {
        ((CameraApp) app).onCreate();
        // Without this idle, the work posted during onCreate would still be queued when the
        // assertions run.
        shadowOf(SchedulerThread.getInstance().getLooper()).idle();
    }

    /**
     * A copy-on-write list lets busMessages stream over it without failing if the listener adds an
     * event at the same moment.
     */
    private final List<Object> bus = new CopyOnWriteArrayList<>();

    private long busMessages() {
        // Counts only Message objects with this what code; any other object on the bus is ignored.
        return bus.stream().filter(m -> m instanceof Message && ((Message) m).what == 67273845).count();
    }

    @Test
    public void dueItemRaisesAlertWhoseTapOpensTheApp() {
        storeItem("Your photo is ready", 0);
        startApp();
        // Without the notification permission, the due item leads to an in-app alert screen; the
        // next test shows that granting the permission stops this screen.
        final Intent alert = shadowOf(app).getNextStartedActivity();
        assertEquals(NotifyActivity.class.getName(), alert.getComponent().getClassName());
        final NotifyActivity screen = Robolectric.buildActivity(NotifyActivity.class, alert).setup().get();
        // The first child of the screen's content root is the text view that shows the item's
        // label.
        final TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Your photo is ready", text.getText().toString());
        text.performClick();
        assertEquals(TabsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void grantedNotificationsRaiseNoAlert() {
        // With POST_NOTIFICATIONS granted, the same due item starts no activity.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        storeItem("Your photo is ready", 0);
        startApp();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void lastItemGoesToTheBusOnceAnInterval() {
        // Setting notify_active in the FlagStore section's preferences changes the outcome: the
        // hour-old item goes to the bus and no alert screen opens.
        app.getSharedPreferences("config_" + FlagStore.SECTION, 0).edit().putString("notify_active", "1").commit();
        final java.util.function.Consumer<Object> listener = bus::add;
        EventDispatcher.getInstance().register(listener);
        try {
            storeItem("Old", 3600);
            startApp();
            assertNull(shadowOf(app).getNextStartedActivity());
            assertEquals(1, busMessages());
            // A second start straight after the first adds no message, so at most one is sent
            // within an interval.
            startApp();
            assertEquals(1, busMessages());
        } finally {
            // Removing the listener from subscribers directly stops this test's list from
            // collecting events in later tests.
            EventDispatcher.getInstance().subscribers.remove(listener);
        }
    }

    /**
     * Asserts the total count of posted notifications and returns the intent saved in the newest
     * one's content PendingIntent.
     */
    private Intent tapOfLastNotification(int count) {
        final List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(count, posted.size());
        return shadowOf(posted.get(count - 1).contentIntent).getSavedIntent();
    }

    @Test
    public void eachShowPostsNotificationThatOpensItsScreen() {
        final NotificationScheduler scheduler = NotificationScheduler.getInstance();
        scheduler.showNotification(app, "c1", "Open", "Title", "Message");
        Intent tap = tapOfLastNotification(1);
        assertEquals(TabsActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Title", shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0)
                .extras.getString(Notification.EXTRA_TITLE));

        final NotificationItem item = new NotificationItem(app);
        item.id = 7L;
        final List<NotificationItem> items = Collections.singletonList(item);
        // A one-item list posts a notification whose tap opens TabsActivity and carries the
        // channel id as an extra.
        scheduler.showNotificationList(app, items, "c2", "Message");
        tap = tapOfLastNotification(2);
        assertEquals(TabsActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("c2", tap.getStringExtra(NotifyIntents.EXTRA_CHANNEL));

        // The alert variant targets NotifyActivity instead and passes the item's id, 7, as an
        // extra.
        scheduler.showAlertNotification(app, items, "c3", "Title");
        tap = tapOfLastNotification(3);
        assertEquals(NotifyActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(7L, tap.getLongExtra(NotifyActivity.EXTRA_ID, -1L));

        // An empty list posts nothing, so the count stays at 3.
        scheduler.showNotificationList(app, Collections.emptyList(), "c4", "Message");
        tapOfLastNotification(3);
    }
}
