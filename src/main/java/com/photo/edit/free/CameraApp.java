/*
 * Sets up process-wide state at start: stores itself as the shared context, installs the URL
 * cache's engine, and hands the scheduler thread's looper to the notification scheduler.
 */
package com.photo.edit.free;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.cache.store.core.notification.scheduler.SchedulerThread;
import app.cache.store.core.notification.scheduler.NotificationScheduler;
import common.base.context.AppContextHolder;

// The application: holds its context for the code that has none at hand.
public class CameraApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // This assignment comes before the other steps, so they can already read
        // AppContextHolder.context.
        AppContextHolder.context = this;
        app.core.base.web.urlcache.UrlCache.Companion.setEngine(new app.core.base.image.loader.GlideUrlCache());
        final Looper looper = SchedulerThread.getInstance().getLooper();
        // The looper is handed over from a task posted on that same looper, so onLooperReady runs
        // on the scheduler thread rather than the main thread.
        new Handler(looper).post(() -> NotificationScheduler.getInstance().onLooperReady(looper));
    }

    public static Context getGlobalContext() {
        // Returns null before onCreate has run.
        return AppContextHolder.context;
    }
}
