/*
 * Runs the app's notification checks. onLooperReady first lets checkAndRequest dispatch the last
 * stored record once the interval has passed, then tries to show a due stored notification as an
 * alert, and otherwise falls through to dispatchLooper. All time stamps live in one preferences
 * file, shared with NotificationHistory, under separate keys. Each show method builds a content
 * PendingIntent, posts through NotificationPoster and logs an event.
 */
package app.cache.store.core.notification.scheduler;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.StringRes;

import com.apicture.llmmqbz.R;
import com.photo.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.List;

import ad.flow.AlertHelper;
import ad.flow.NotifyActivity;
import ad.flow.NotifyIntents;

import app.cache.store.common.util.ActivityStack;
import app.cache.store.common.util.DeviceState;
import app.cache.store.StringDecoder;
import app.cache.store.core.config.SchedulerConfig;
import app.cache.store.core.helper.NotificationPoster;
import app.cache.store.core.helper.FeatureFlags;
import app.cache.store.core.helper.NotificationPermission;
import app.cache.store.core.stats.BundleDispatcher;
import app.cache.store.core.stats.NotificationEvents;
import app.cache.store.core.stats.EventTracker;
import app.cache.store.core.task.SchedulerTask;
import app.lib.store.common.builder.NotificationItem;
import app.lib.store.common.builder.NotificationSpec;
import app.lib.store.common.db.NotificationDao;
import app.lib.store.scheduler.LaunchTarget;
import app.lib.store.scheduler.data.AlertPayload;
import app.lib.store.scheduler.model.ActionButton;
import app.lib.store.scheduler.model.ClickAction;
import app.lib.store.scheduler.model.SmallIcon;

public class NotificationScheduler implements Handler.Callback {
    /**
     * It is volatile so that the double-checked lock in getInstance never hands out a half-built
     * instance.
     */
    public static volatile NotificationScheduler instance;
    /**
     * This is the preferences file for every time stamp here and in NotificationHistory.
     */
    public static final String PREFS_NAME = StringDecoder.decode("");
    /**
     * Sent both as an intent extra and as the last event field by showNotification.
     */
    public static final String extraTag;

    public Context context;
    public final String lastTimeKey;

    static {
        StringDecoder.decode("");
        extraTag = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public NotificationScheduler() {
        this.context = CameraApp.getGlobalContext();
        this.lastTimeKey = StringDecoder.decode("");
        getString(R.string.y5);
        getString(R.string.y6);
        getString(R.string.xj);
        getString(R.string.xk);
        getString(R.string.xh);
        getString(R.string.xi);
        new ArrayList<>();
        new ArrayList<>();
        NotificationHistory.Companion.getInstance().getLastTime();
    }

    /**
     * Only the first caller that finds no instance builds one, and it does so under the class
     * lock.
     */
    public static NotificationScheduler getInstance() {
        if (instance == null) {
            synchronized (NotificationScheduler.class) {
                if (instance == null) {
                    instance = new NotificationScheduler();
                }
            }
        }
        return instance;
    }

    /**
     * Only message 5 triggers work, and returning false lets the Handler's own handleMessage run
     * as well.
     */
    @Override
    public boolean handleMessage(final Message msg) {
        if (msg != null && (msg.what == 5)) {
            dispatchLooper(SchedulerThread.getInstance().getLooper());
        }
        return false;
    }

    public void showNotification(final Context ctx, final String channelId, final String channelName,
                                 final String title, final String message) {
        // channelId only travels as an extra, because NotificationPoster always posts on its own
        // channel.
        final Intent intent = new Intent(ctx, LaunchTarget.INSTANCE.getTargetClass());
        intent.putExtra(StringDecoder.decode(""), NotificationScheduler.extraTag);
        intent.putExtra(StringDecoder.decode(""), title);
        intent.putExtra(StringDecoder.decode(""), channelId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching earlier PendingIntent and
        // replaces its extras with these.
        final PendingIntent contentIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        final List<NotificationItem> list = new ArrayList<>();
        // A null channelName posts no action button; otherwise its one labelled item becomes an
        // action that opens the same intent.
        if (channelName != null) {
            final NotificationItem action = new NotificationItem(ctx);
            action.setLabel(channelName);
            list.add(action);
        }
        NotificationPoster.post(title, message, list, contentIntent);
        NotificationEvents.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), title, NotificationScheduler.extraTag);
    }

    public final long getLastRunTime() {
        return context.getSharedPreferences(NotificationScheduler.PREFS_NAME, Context.MODE_PRIVATE).getLong(StringDecoder.decode(""), -1L);
    }

    public void showNotificationList(final Context ctx, final List<NotificationItem> nList, final String channelId, final String message) {
        // A null or empty list posts nothing and logs nothing.
        if (nList == null || nList.size() <= 0) {
            return;
        }
        final NotifyIntents.Builder compatBuilder = NotifyIntents.CHANNEL_DEFAULT;
        final NotificationSpec.Builder builder = new NotificationSpec.Builder();
        builder.setShowWhen(true);
        builder.setAutoCancel(true);
        builder.addAction(new ActionButton(StringDecoder.decode(""), StringDecoder.decode("")));
        builder.setContentIntent(new ClickAction());
        builder.setSmallIcon(new SmallIcon());
        builder.setGroup(StringDecoder.decode(""));
        builder.setOnlyAlertOnce(false, channelId);
        // The default builder turns the spec into the launch intent, and channelId then serves as
        // the notification's title.
        final PendingIntent contentIntent = PendingIntent.getActivity(ctx, 0, compatBuilder.create(ctx, builder.build()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationPoster.post(channelId, message, nList, contentIntent);
        NotificationEvents.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), channelId, StringDecoder.decode(""));
    }

    public final String getString(@StringRes final int resId) {
        return CameraApp.getGlobalContext().getString(resId);
    }

    public long getLastTime() {
        return context.getSharedPreferences(NotificationScheduler.PREFS_NAME, Context.MODE_PRIVATE).getLong(lastTimeKey, -1L);
    }

    /**
     * apply() writes in the background, whereas commitLastTime uses commit() instead.
     */
    public final void saveTime(final long time) {
        context.getSharedPreferences(NotificationScheduler.PREFS_NAME, Context.MODE_PRIVATE).edit().putLong(StringDecoder.decode(""), time).apply();
    }

    // Picks the first stored notification due within the last ten seconds and shows it as an alert.
    public final boolean tryShowNotification(final boolean granted, final boolean suppressed) {
        this.getLastRequestTime();
        final long currentTimeMillis = System.currentTimeMillis();
        // Seconds come from integer division, so 50,500 ms gives 50 and the query bound is 40.
        final long epochSecond = currentTimeMillis / 1000L;
        final List<NotificationItem> query = NotificationDao.queryRecent(context, epochSecond - 10L);
        NotificationItem found = null;
        for (int i = 0; i < query.size(); ++i) {
            final NotificationItem item = query.get(i);
            // An item counts if its date, truncated to seconds, is not after now and its context
            // name passes matchesName. With now at 50, an item dated 52,000 ms is skipped, while
            // one dated 45,900 ms (45) can match.
            if (item.getDate().getTime() / 1000L <= epochSecond && this.matchesName(item.getContext())) {
                found = query.get(i);
                query.clear();
                break;
            }
        }
        if (found != null) {
            // The time is saved as soon as an item is found, even when no alert follows.
            this.saveTime(epochSecond);
            // With notification permission the alert is never shown here, and a NotifyActivity on
            // top of an app task only adds a suppressed event.
            if (granted) {
                final boolean alive = ActivityStack.findByClass(NotifyActivity.class, context);
                if (granted && alive) {
                    EventTracker.trackSuppressed(StringDecoder.decode(""));
                }
                return false;
            }
            // Without permission, a suppressed device state also stops the alert.
            if (suppressed) {
                return false;
            }
            // Only this path shows the alert and returns true, which makes onLooperReady skip
            // dispatchLooper.
            AlertHelper.showAlert(context, found.getId());
            EventTracker.trackShown(StringDecoder.decode(""));
            return true;
        } else {
            return false;
        }
    }

    public void setLastTime(final long time) {
        context.getSharedPreferences(NotificationScheduler.PREFS_NAME, Context.MODE_PRIVATE).edit().putLong(lastTimeKey, time).apply();
    }

    public final long getLastRequestTime() {
        return context.getSharedPreferences(NotificationScheduler.PREFS_NAME, Context.MODE_PRIVATE).getLong(StringDecoder.decode(""), -1L);
    }

    public void dispatchLooper(Looper looper) {
        SchedulerTask.Companion.getInstance().getLastRunTime();
    }

    public void checkAndRequest() {
        if (!SchedulerConfig.getInstance(CameraApp.getGlobalContext()).isActive()) {
            return;
        }
        // With the default 3600-second interval the gap must exceed 3,600,000 ms. A last run
        // 600,000 ms ago returns here, while the -1 default when nothing is stored lets the first
        // check through.
        if (System.currentTimeMillis() - this.getLastRunTime() <= SchedulerConfig.getInstance(CameraApp.getGlobalContext()).getInterval() * 1000) {
            return;
        }
        // The time is stored synchronously with commit() before the query, so the interval counts
        // from this attempt even if nothing is dispatched.
        this.commitLastTime(System.currentTimeMillis());
        // queryLast fills the two slots, and a first slot that is still negative stops here.
        final long[] array = {-1L, -1L};
        NotificationDao.queryLast(CameraApp.getGlobalContext(), array);
        final long n = array[0];
        if (n < 0L) {
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putLong(StringDecoder.decode(""), n);
        bundle.putLong(StringDecoder.decode(""), array[1]);
        // The two values go out in a bundle under this fixed code.
        BundleDispatcher.dispatch(67273845, bundle);
    }

    /**
     * True if either the enabled flag or the available flag is stored as 1.
     */
    public final boolean isSuppressed() {
        return DeviceState.isEnabled() || DeviceState.isAvailable();
    }

    /**
     * With the logged flag on, one name must match exactly or two others ignoring case; otherwise
     * a single name must match ignoring case. A null name never matches.
     */
    public final boolean matchesName(final String name) {
        if (DeviceState.isLogged()) {
            return StringDecoder.decode("").equals(name) || StringDecoder.decode("").equalsIgnoreCase(name) || StringDecoder.decode("").equalsIgnoreCase(name);
        }
        return StringDecoder.decode("").equalsIgnoreCase(name);
    }

    public final void commitLastTime(final long time) {
        context.getSharedPreferences(NotificationScheduler.PREFS_NAME, Context.MODE_PRIVATE).edit().putLong(StringDecoder.decode(""), time).commit();
    }

    /**
     * The interval check runs first and does not stop the alert check. With showMain off,
     * tryShowNotification is skipped, so no time is saved.
     */
    public void onLooperReady(final Looper looper) {
        this.checkAndRequest();
        final boolean granted = NotificationPermission.isGranted(this.context);
        final boolean showMain = FeatureFlags.getInstance().showMain();
        if (showMain && this.tryShowNotification(granted, this.isSuppressed())) {
            return;
        }
        this.dispatchLooper(looper);
    }

    /**
     * The first item's id goes into the NotifyActivity intent, channelId becomes the notification
     * title and title becomes its text, and a null or empty list does nothing.
     */
    public void showAlertNotification(final Context context, final List<NotificationItem> items, final String channelId, final String title) {
        if (items == null || items.size() <= 0) {
            return;
        }
        final AlertPayload payload = new AlertPayload();
        payload.source = StringDecoder.decode("");
        payload.enabled = false;
        payload.tag = StringDecoder.decode("");
        payload.title = channelId;
        final PendingIntent contentIntent = PendingIntent.getActivity(context, 0, NotifyActivity.create(context, payload, items.get(0).getId()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationPoster.post(channelId, title, items, contentIntent);
        NotificationEvents.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), channelId, StringDecoder.decode(""));
    }
}
