/*
 * Downloads a wallpaper image with Glide, optionally crops it, and passes the file to a wallpaper
 * setter, reporting each stage to a caller-supplied callback. applyItemWallpaper wraps the
 * callback in a WallpaperTask, which is both the download listener and the crop callback and so
 * drives the chain: download, then either a direct apply or a crop followed by an apply.
 * applyWallpaper either reports the setter's result at once on the main thread, or stores the
 * listener in tokenMap under a token until the broadcast receiver registered by the constructor
 * delivers the final result. The volatile running flag is shared between the setter calls and that
 * receiver, and one instance is shared process-wide through Companion.getInstance.
 */
package app.wallpaper.ui.wallpaper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.WorkerThread;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.wallpaper.ui.WallpaperModels;
import app.wallpaper.crop.BitmapCropTask;
import app.wallpaper.crop.BitmapCropTask.CropCallback;
import app.wallpaper.ui.toast.PendingToast;
import app.wallpaper.ui.util.FileUtils;
import app.wallpaper.ui.util.IoUtils;

import common.base.context.AppContextHolder;

/**
 * Obtain the instance through holder.getInstance(); each construction registers another receiver
 * on the application context.
 */
public final class CustomWallpaperManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * half-built object.
     */
    public static volatile CustomWallpaperManager instance;
    public static final boolean DEBUG = false;
    public static final Companion holder;
    /**
     * Every runnable posted here runs on the main thread, which is where listener results,
     * download callbacks and crop starts are delivered.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ServiceResultReceiver receiver = new ServiceResultReceiver();
    /**
     * Keyed by token, which for wallpaper tasks is the item URL. It is synchronized because
     * registerToken writes it from a worker thread while the receiver reads and removes entries on
     * the main thread.
     */
    public final Map<String, TokenEntry> tokenMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Set to true by the receiver when the combined result has no bit in 0x7e, cleared when a
     * setter result has bit 0x80, and passed into every setter call.
     */
    public volatile boolean running;

    public static final int screenSize;

    static {
        holder = new Companion(null);
        final Configuration configuration = AppContextHolder.getContext().getResources().getConfiguration();
        // Read once at class load, so an application context must exist before the class is first
        // touched, and later configuration changes are not reflected.
        screenSize = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    public CustomWallpaperManager() {
        final IntentFilter filter = new IntentFilter("com.apicture.llmmqbz.action.SERVICE_CHANGE_RESULT");
        // On Android 13 and later a flag is required; RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppContextHolder.getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            AppContextHolder.getContext().registerReceiver(receiver, filter);
        }
    }

    public CustomWallpaperManager(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Checks without the lock first and re-checks inside it, so concurrent first callers
         * create only one manager.
         */
        public final CustomWallpaperManager getInstance() {
            CustomWallpaperManager instance = CustomWallpaperManager.currentInstance();
            if (instance == null) {
                synchronized (this) {
                    instance = CustomWallpaperManager.currentInstance();
                    if (instance == null) {
                        instance = new CustomWallpaperManager(null);
                        CustomWallpaperManager.setInstance(instance);
                    }
                }
            }
            return instance;
        }

        public final boolean isDebug() {
            return CustomWallpaperManager.isDebugEnabled();
        }

        public final int getScreenSize() {
            return CustomWallpaperManager.getScreenLayoutSize();
        }
    }

    public interface ServiceResultListener {

        void onServiceResult(String token, int resultFlags);
    }

    public interface DownloadListener {

        void onPrepare();

        void onReady();

        void onFailed(Drawable errorDrawable, String errMsg);

        void onDownloaded(File localFile);
    }

    //广播接收器
    public final class ServiceResultReceiver extends BroadcastReceiver {

        public void onReceive(Context context, Intent intent) {
            // Guards against a null intent and against any action other than the one in the
            // filter.
            if (!Intrinsics.areEqual(intent == null ? null : intent.getAction(), "com.apicture.llmmqbz.action.SERVICE_CHANGE_RESULT"))
                return;
            final String token = intent.getStringExtra("wallpaper_token");
            // A missing token becomes the empty string and is then rejected like any other empty
            // token.
            final String validToken = (token == null) ? "" : token;
            if (TextUtils.isEmpty(validToken) || AppContextHolder.getContext() == null) {
                if (holder.isDebug())
                    Log.e("CustomWallpaperManager", "invalid token: null");
                return;
            }
            // A broadcast without a result extra counts as result 0.
            final int result = intent.getIntExtra("service_result", 0);
            final TokenEntry mapping = tokenMap.get(validToken);
            final WeakReference<ServiceResultListener> listenerReference = mapping == null ? null : mapping.getListener();
            final ServiceResultListener listener = listenerReference == null ? null : listenerReference.get();
            // A token with no entry, or whose listener has already been collected, is dropped
            // without a callback.
            if (mapping == null || listener == null) {
                tokenMap.remove(validToken);
                return;
            }
            // The broadcast result is merged with the setter result stored at registration. For
            // example, stored 0x100 and received 0x1 give 0x101; 0x101 & 0x7e is 0, so running
            // becomes true.
            int resultFlags = result | mapping.getFlags();
            if ((resultFlags & 0x7e) == 0)
                running = true;
            listener.onServiceResult(validToken, resultFlags);
            // The entry is removed after the callback, so each registration is answered at most
            // once and a repeated broadcast for that token is dropped.
            tokenMap.remove(validToken);
        }
    }

    /**
     * Adapter with empty defaults for every listener method except onReady, so subclasses override
     * only the stages they care about. A failure is also reported as onServiceResult with flags 0.
     */
    public static abstract class WallpaperCallback implements ServiceResultListener,
            CropCallback, DownloadListener {

        @Override
        public void onServiceResult(String token, int resultFlags) {

        }

        @Override
        public abstract void onReady();

        @Override
        public void onStart() {

        }

        @Override
        public void onPrepare() {

        }

        @Override
        public void onFailed(Drawable errorDrawable, String errMsg) {

        }

        @Override
        public void onDownloaded(File localFile) {

        }

        @Override
        public void onError(String msg) {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onSuccess(File path) {

        }
    }

    public static final void setInstance(CustomWallpaperManager manager) {
        CustomWallpaperManager.instance = manager;
    }

    /**
     * Tolerates a null listener, because downloadFile accepts one and posts this call before
     * anything else.
     */
    public static final void prepareView(DownloadListener prev) {
        if (prev != null)
            prev.onPrepare();
    }

    /**
     * Holds the waiting listener weakly together with the setter result from registration, which
     * the receiver later ORs into the broadcast result.
     */
    public final class TokenEntry {
        public WeakReference<ServiceResultListener> listener;

        public final WeakReference<ServiceResultListener> getListener() {
            return this.listener;
        }

        public final void setToken(String value) {

        }

        public int flags;

        public final int getFlags() {
            return this.flags;
        }

        public final void setFlags(int value) {
            this.flags = value;
        }

        public TokenEntry(ServiceResultListener listener) {
            super();
            this.listener = new WeakReference<>(listener);
        }
    }

    /**
     * Sits between the manager and a WallpaperCallback: it forwards each stage to the callback and
     * decides after the download whether to crop. The item URL serves as the service token.
     */
    public class WallpaperTask implements DownloadListener, CropCallback {
        /**
         * Output location for the cropped file, derived from the item URL and the item's directory
         * when the task is built.
         */
        public String path;

        public final WallpaperModels.WallpaperItem item;

        public final Activity activity;
        /**
         * Only the low two bits are tested: a value of 2 applies the download directly, any other
         * value crops first.
         */
        public final int type;
        public final int flag;
        public final WallpaperCallback callback;

        /**
         * Called with the crop result. An existing file is applied on a Bolts background thread,
         * because applyWallpaper does blocking work. A null or missing file is reported to the
         * callback as result 0 under the item URL.
         */
        public void onSuccess(File path) {
            if (this.callback != null) {
                this.callback.onSuccess(path);
            }
            if (path != null && path.exists()) {
                Task.callInBackground(
                        () -> {
                            this.apply(path);
                            return Unit.INSTANCE;
                        }
                );
                return;
            }
            if (CustomWallpaperManager.holder.isDebug()) {
                Log.e("CustomWallpaperManager", "onTaskSuccess()-> wallpaper file not exist");
            }
            if (this.callback != null) {
                this.callback.onServiceResult(this.item.getUrl(), 0);
            }
        }

        public void onStart() {
            if (this.callback != null) {
                this.callback.onStart();
            }
        }

        // Applies on the calling worker thread; an I/O error reaches onError on the main thread.
        public void apply(File file) {
            try {
                // Mode 2, the item URL as token and no extra; the callback also receives the
                // setter's result as the service listener.
                CustomWallpaperManager.this.applyWallpaper(this.activity, file, this.type, 2, this.callback, this.item.getUrl(), null);
            } catch (IOException e) {
                // Only IOException is caught here, and it is routed to onError on the main thread.
                CustomWallpaperManager.this.mainHandler.post(() -> this.onError(e.getMessage()));
            }
        }

        /**
         * Reports the message and then a service result of 0, so a caller waiting on
         * onServiceResult is also told about the failure.
         */
        public void onError(String msg) {
            if (CustomWallpaperManager.holder.isDebug()) {
                Log.e("CustomWallpaperManager", Intrinsics.stringPlus("onTaskFailed-> set wallpaper failed :", msg));
            }
            if (this.callback != null) {
                this.callback.onError(msg);
            }
            if (this.callback != null) {
                this.callback.onServiceResult(this.item.getUrl(), 0);
            }
        }

        public void onFinish() {
            if (this.callback != null) {
                this.callback.onFinish();
            }
        }

        public final WallpaperModels.WallpaperItem getItem() {
            return this.item;
        }

        public final String getPath() {
            return this.path;
        }

        public void onPrepare() {
            if (this.callback != null) {
                this.callback.onPrepare();
            }
        }

        public void onReady() {
            if (this.callback != null) {
                this.callback.onReady();
            }
        }

        /**
         * The callback receives the message with a suffix marking a download failure, followed by
         * a service result of 0.
         */
        public void onFailed(Drawable errorDrawable, String errMsg) {
            if (this.callback != null) {
                this.callback.onFailed(errorDrawable, Intrinsics.stringPlus(errMsg, ",interrupt on downloading the wallpaper"));
            }
            if (CustomWallpaperManager.holder.isDebug()) {
                Log.e("CustomWallpaperManager", Intrinsics.stringPlus(errMsg, ",interrupt on downloading the wallpaper"));
            }
            if (this.callback != null) {
                this.callback.onServiceResult(this.item.getUrl(), 0);
            }
        }

        /**
         * Arrives on the main thread from downloadFile. The rotation read and the apply both touch
         * the file, so they are moved to a background thread.
         */
        public void onDownloaded(File localFile) {
            if (this.callback != null) {
                this.callback.onDownloaded(localFile);
            }
            Task.callInBackground(
                    () -> {
                        // For example, type 2 or 6 gives 2 and applies directly, while type 3
                        // gives 3 and goes through the crop.
                        if ((this.type & 3) == 2) {
                            this.apply(localFile);
                        } else {
                            final int angle = IoUtils.getRotation(localFile);
                            // This task is the crop callback, so onSuccess receives the crop file
                            // and path a copy of the original. The flag is used as the sample size.
                            // The task starts on the main thread, where its callbacks run.
                            CustomWallpaperManager.this.mainHandler.post(() -> CustomWallpaperManager.this.runCropTask(localFile, this.path, this, this.type, this.flag, angle));
                        }
                        return Unit.INSTANCE;
                    }
            );
        }

        public WallpaperTask(WallpaperCallback callback, WallpaperModels.WallpaperItem item, Activity activity, int type, int flag) {
            this.callback = callback;
            this.item = item;
            this.activity = activity;
            this.type = type;
            this.flag = flag;
            this.path = FileUtils.INSTANCE.resolvePath(item.getUrl(), this.item.getDirectory());
        }
    }

    /**
     * Glide fetches the file into its cache. Success and failure are both posted to the main
     * thread, and onReady always comes before onDownloaded or onFailed.
     */
    public final void downloadFile(String uri, DownloadListener listener) {
        //通知任务开始
        // onPrepare is posted before the download starts, so it reaches the listener before
        // onReady.
        this.mainHandler.post(() -> prepareView(listener));

        Glide.with(AppContextHolder.getContext())
                .downloadOnly()
                .load(uri)
                .into(
                        new CustomTarget<File>() {
                            public void onResourceReady(File resource, Transition<? super File> transition) {
                                // A cache file that is no longer there is sent through the same
                                // failure path, with no error drawable.
                                if (!resource.exists()) {
                                    this.onLoadFailed(null);
                                    return;
                                }
                                CustomWallpaperManager.getMainHandler(CustomWallpaperManager.this).post(
                                        () -> {
                                            if (listener != null) {
                                                listener.onReady();
                                            }
                                            if (listener != null) {
                                                listener.onDownloaded(resource);
                                            }
                                        }
                                );
                            }

                            public void onLoadCleared(Drawable placeholder) {
                            }

                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                CustomWallpaperManager.getMainHandler(CustomWallpaperManager.this).post(
                                        () -> {
                                            if (listener != null) {
                                                listener.onReady();
                                            }
                                            if (listener != null) {
                                                listener.onFailed(errorDrawable, "load " + uri + " failed");
                                            }
                                        }
                                );
                            }
                        }
                );
    }

    /**
     * Configures a single BitmapCropTask from the source file, output path, sample size and
     * rotation, and runs it on the shared thread pool with the given callback receiving its
     * stages.
     */
    public final void runCropTask(
            File path,
            String outputPath,
            CropCallback callback,
            int type, int flag,
            int rotation
    ) {
        BitmapCropTask task = new BitmapCropTask();
        task.setSrcFile(path);
        task.setOutputPath(outputPath);
        task.setSampleSize(flag);
        task.setRotation(rotation);
        task.onProgress(type);
        task.setCallback(callback);
        task.executeOnExecutor(TaskExecutor.threadPoolExecutor, new Void[0]);
    }

    /**
     * Entry point for applying an item: the task built here receives every download and crop event
     * and finally calls applyWallpaper.
     */
    public final void applyItemWallpaper(Activity activity, WallpaperModels.WallpaperItem item, WallpaperCallback callback,
                                            int type, int flag) {
        String url = item.getUrl();
        WallpaperTask task = new WallpaperTask(callback, item, activity, type, flag);
        this.downloadFile(url, task);
    }

    /**
     * Mask bits replace arguments: bit 8 forces type 3, so the crop path is taken, and bit 16
     * forces flag 0. For example, mask 24 applies both. The last parameter is not read.
     */
    public static void applyItemWallpaperDefaults(CustomWallpaperManager manager, Activity activity, WallpaperModels.WallpaperItem item,
                                                     WallpaperCallback callback, int type, int flag, int mask, Object ignored) {
        if ((mask & 8) != 0) {
            type = 3;
        }

        if ((mask & 16) != 0) {
            flag = 0;
        }

        manager.applyItemWallpaper(activity, item, callback, type, flag);
    }

    /**
     * A second registration with the same token replaces the first; an entry stays until its
     * broadcast arrives.
     */
    public final void registerToken(ServiceResultListener listener, String token, int flags) {
        TokenEntry entry = new TokenEntry(listener);
        entry.setFlags(flags);
        entry.setToken(token);
        // A second registration with the same token replaces the first. The listener is held only
        // weakly, so it can be collected before the broadcast arrives.
        this.tokenMap.put(token, entry);
    }

    /**
     * Blocks on the setter, so it must not run on the main thread. Result bits decide what
     * follows: 2 or 4 clear the pending toast, 0x80 clears running, and 0x100 defers the report to
     * the broadcast.
     */
    @WorkerThread
    public final void applyWallpaper(Activity activity, File file, int type, int mode,
                                     ServiceResultListener listener,
                                     String token, String extra) throws IOException {

        final int result = wallpaper.locker.WallpaperSetter.INSTANCE.setWallpaperByMode(activity, file, mode, type, extra, this.running, token);
        // Runs before the listener check, so the toast is cleared even when nobody is listening.
        if ((result & 6) > 0)
            this.mainHandler.post(CustomWallpaperManager::clearPendingToast);


        // Without a listener nothing is reported, and neither the running reset nor token
        // registration happens.
        if (listener == null) return;
        if ((result & 0x80) > 0) {
            this.running = false;
        }
        // the final result arrives later through the service broadcast
        if ((result & 0x100) > 0) {
            this.registerToken(listener, token, result);
        } else {
            // An immediate result is delivered on the main thread, matching the thread on which
            // broadcast results arrive.
            this.mainHandler.post(() -> dispatchServiceResult(listener, token, result));
        }
    }

    public static final void dispatchServiceResult(ServiceResultListener listener, String token, int flag) {
        listener.onServiceResult(token, flag);
    }

    /**
     * Clears the toast held by the tracker, if it is still alive; a collected or absent toast is
     * ignored.
     */
    public static final void clearPendingToast() {
        WeakReference<PendingToast> reference = PendingToastTracker.holder.getTracker().getToastReference();
        if (reference != null) {
            PendingToast toast = reference.get();
            if (toast != null) {
                toast.clear(true);
            }
        }
    }

    /**
     * Mask bit 64 replaces extra with null; the remaining arguments pass through unchanged.
     */
    public static void applyWallpaperDefaults(CustomWallpaperManager manager, Activity activity, File file, int type, int mode,
                                              ServiceResultListener listener, String token, String extra, int mask, Object ignored) throws IOException {
        manager.applyWallpaper(activity, file, type, mode, listener, token, (mask & 64) != 0 ? null : extra);
    }

    public static final void startCrop(CustomWallpaperManager manager, File file, String outputPath, CropCallback callback, int type, int flag, int rotation) {
        manager.runCropTask(file, outputPath, callback, type, flag, rotation);
    }

    public static final CustomWallpaperManager currentInstance() {
        return instance;
    }

    public static final int getScreenLayoutSize() {
        return screenSize;
    }

    public static final boolean isDebugEnabled() {
        return DEBUG;
    }

    /**
     * Static accessors give the receiver, task and Glide target code access to instance state
     * without going through holder.
     */
    public static final Map getTokenMap(CustomWallpaperManager manager) {
        return manager.tokenMap;
    }

    public static final void setRunning(CustomWallpaperManager manager, boolean running) {
        manager.running = running;
    }

    public static final Handler getMainHandler(CustomWallpaperManager manager) {
        return manager.mainHandler;
    }

}
