/*
 * Starts resource and sticker downloads through Downloader and turns its callbacks into stored
 * records, analytics events, a DownloadFinishedEvent on the event bus and calls to the caller's
 * listener. downloadResource and downloadSticker first ask DownloadGate whether to skip, then call
 * the matching fetch method. That method stores the caller's listener in the shared field and
 * wraps it. The wrapper clamps progress to the range 0 to 100 and times the download from onStart.
 * On finish it saves the record in the background before announcing the download. Sticker
 * downloads of one type are unzipped by FileProcessor first and count as finished only if the
 * unzip yields files.
 */
package app.cache.store.internal.download.listener;

import android.content.Context;

import bolts.Task;

import app.util.download.DownloadTask;
import app.cache.store.StringDecoder;
import app.cache.store.internal.download.DownloadFinishedEvent;
import app.cache.store.internal.download.data.StickerList;
import app.cache.store.internal.download.data.helper.DownloadGate;
import app.cache.store.internal.download.data.helper.DownloadRecorder;
import app.cache.store.internal.download.data.helper.DownloadTracker;
import app.cache.store.internal.download.data.helper.FileProcessor;
import app.cache.store.internal.download.data.resource.ResourceList;
import app.cache.store.internal.download.task.DownloadListener;
import app.cache.store.internal.download.task.Downloader;

import shared.event.bus.EventDispatcher;

public final class DownloadHelper {
    /**
     * Non-null while callers want callbacks. Each fetch overwrites it, and clear sets it to null,
     * which silences the wrappers of all running downloads at once.
     */
    public DownloadListener listener;

    public final void clear() {
        listener = null;
    }

    public final DownloadListener getListener() {
        return listener;
    }

    public final void fetchResource(
            Context context,
            ResourceList.ResourceItem bean,
            String keyword,
            DownloadListener listener
    ) {
        // Stored before the download starts, so the wrapper's first getListener check already sees
        // it. If the listener given here is null, no callbacks reach any listener.
        this.listener = listener;
        new Downloader(context).download(bean.getUrl(), bean.getId(), bean.getType(), new DownloadListener() {
            long startTime;
            // this download's own listener, until the helper is cleared
            DownloadListener getListener() {
                // Returns this call's listener argument, not the field. A later fetch that
                // replaces the field therefore leaves earlier downloads reporting to their own
                // listeners.
                return DownloadHelper.this.listener != null ? listener : null;
            }
            @Override
            public void onProgress(int progress) {
                // Out-of-range values are clamped: -5 reports 0 and 130 reports 100. Values from 0
                // to 100 pass through unchanged.
                if (progress < 0) {
                    DownloadListener listener = getListener();
                    if (listener != null) {
                        listener.onProgress(0);
                    }
                }
                else if (progress > 100) {
                    DownloadListener listener = getListener();
                    if (listener != null) {
                        listener.onProgress(100);
                    }
                }
                else {
                    DownloadListener listener = getListener();
                    if (listener!= null) {
                        listener.onProgress(progress);
                    }
                }
            }
            @Override
            public void onStart(DownloadTask event) {
                DownloadListener listener = getListener();
                if (listener != null) {
                    listener.onStart(event);
                }
                // Set after the listener's onStart, so the logged duration runs from here to
                // finish or failure. startTime stays 0 when Downloader fails before posting
                // onStart, for example when the url cannot be resolved.
                startTime = System.currentTimeMillis();
            }
            @Override
            public void onFinish(DownloadTask event) {
                String localPath = event.getTargetFilePath();
                // The record is written on a background thread and is not awaited, so the event
                // and listener calls below can run before the record is saved.
                Task.callInBackground(()->{
                    DownloadRecorder.INSTANCE.saveResourceRecord(context,localPath,bean);
                    return null;
                });
                // Logs the milliseconds since onStart, the caller's keyword and the item size as
                // text.
                DownloadTracker.logEvent(context,bean.getType(), bean.getId(), System.currentTimeMillis()-startTime, StringDecoder.decode(""),keyword,String.valueOf(bean.getSize()));
                // Announces the file to bus subscribers with its type, name, id and local path.
                EventDispatcher.getInstance().post(new DownloadFinishedEvent(bean.getType(), bean.getName(), bean.getId(),localPath));
                DownloadListener listener = getListener();
                if (listener != null) {
                    // Progress 100 is sent before onFinish, so the listener sees a full bar even
                    // when the server gave no length and Downloader posted no progress.
                    listener.onProgress(100);
                }
                // getListener is checked again because the onProgress call above may have cleared
                // the helper; in that case onFinish is skipped.
                listener =getListener();
                if (listener != null) {
                    listener.onFinish(event);
                }
            }
            @Override
            public void onFailure(DownloadTask event) {
                // A failure is logged with the same item fields as a success, before the listener
                // is told.
                DownloadTracker.logEvent(context,bean.getType(), bean.getId(), System.currentTimeMillis()-startTime, StringDecoder.decode(""),keyword,String.valueOf(bean.getSize()));
                DownloadListener listener = getListener();
                if (listener!= null) {
                    listener.onFailure(event);
                }
            }
        });
    }

    public final void downloadResource(
            Context context,
            ResourceList.ResourceItem bean,
            String keyword,
            DownloadListener listener
    ) {
        // When the gate says skip, the method returns without calling the listener and without
        // replacing the stored one.
        if (DownloadGate.Companion.getInstance().shouldSkip(context,StringDecoder.decode(""))) {
            return;
        }
        fetchResource(context,bean,keyword,listener);
    }

    public final void fetchSticker(
            Context context,
            StickerList.StickerItem bean,
            String keyword,
            DownloadListener listener
    ) {
        // As in fetchResource, the listener is stored before the download starts so that the
        // wrapper's checks see it.
        this.listener = listener;
        new Downloader(context).download(bean.getUrl(), bean.getId(), bean.getType(), new DownloadListener() {
            long startTime;
            // this download's own listener, until the helper is cleared
            DownloadListener getListener() {
                return DownloadHelper.this.listener != null ? listener : null;
            }
            @Override
            public void onProgress(int progress) {
                if (progress < 0) {
                    DownloadListener listener = getListener();
                    if (listener != null) {
                        listener.onProgress(0);
                    }
                }
                else if (progress > 100) {
                    DownloadListener listener = getListener();
                    if (listener != null) {
                        listener.onProgress(100);
                    }
                }
                else {
                    DownloadListener listener = getListener();
                    if (listener!= null) {
                        listener.onProgress(progress);
                    }
                }
            }
            @Override
            public void onStart(DownloadTask event) {
                DownloadListener listener = getListener();
                if (listener != null) {
                    listener.onStart(event);
                }
                startTime = System.currentTimeMillis();
            }
            @Override
            public void onFinish(DownloadTask event) {
                String localPath = event.getTargetFilePath();
                // this type is processed in the background first and only counts as finished if its output is valid
                if (bean.getType() == 1100000) {
                    // process runs off the main thread. continueWith then runs the check on the UI
                    // thread whether process succeeded or threw.
                    Task.callInBackground(()->{
                        FileProcessor.INSTANCE.process(localPath);
                        return null;
                    }).continueWith(result -> {
                        // The check looks at the unpacked folder, while the record below stores
                        // localPath, the downloaded zip.
                        String absolutePath = FileProcessor.INSTANCE.getOutputFile(localPath).getAbsolutePath();
                        // An empty or missing folder, including one left by a failed unzip, is
                        // sent to this wrapper's onFailure.
                        if (FileProcessor.INSTANCE.isValid(absolutePath)) {
                            Task.callInBackground(()->{
                                DownloadRecorder.INSTANCE.saveStickerRecord(context,localPath,bean);
                                return null;
                            });
                            DownloadTracker.logEvent(context,bean.getType(), bean.getId(), System.currentTimeMillis()-startTime, StringDecoder.decode("U1oJ"),keyword,String.valueOf(bean.getSize()));
                            EventDispatcher.getInstance().post(new DownloadFinishedEvent(bean.getType(), bean.getName(), bean.getId(),localPath));
                            DownloadListener listener = getListener();
                            if (listener != null) {
                                listener.onProgress(100);
                            }
                            listener =getListener();
                            if (listener != null) {
                                listener.onFinish(event);
                            }
                        } else {
                            // Calls the wrapper's own onFailure rather than the listener's, so
                            // this failure is also logged.
                            onFailure(event);
                        }
                        return null;
                    }, Task.UI_THREAD_EXECUTOR);
                } else {
                    // Other sticker types skip unpacking and finish the same way resources do,
                    // recording the downloaded file in the background.
                    Task.callInBackground(()->{
                        DownloadRecorder.INSTANCE.saveStickerRecord(context,localPath,bean);
                        return null;
                    });
                    DownloadTracker.logEvent(context,bean.getType(), bean.getId(), System.currentTimeMillis()-startTime, StringDecoder.decode("U1oJ"),keyword,String.valueOf(bean.getSize()));
                    EventDispatcher.getInstance().post(new DownloadFinishedEvent(bean.getType(), bean.getName(), bean.getId(),localPath));
                    DownloadListener listener = getListener();
                    if (listener != null) {
                        listener.onProgress(100);
                    }
                    listener =getListener();
                    if (listener != null) {
                        listener.onFinish(event);
                    }
                }
            }
            @Override
            public void onFailure(DownloadTask event) {
                // Logged with a status argument different from the one used on the finish paths.
                DownloadTracker.logEvent(context,bean.getType(), bean.getId(), System.currentTimeMillis()-startTime, StringDecoder.decode("BBhL"),keyword,String.valueOf(bean.getSize()));
                DownloadListener listener = getListener();
                if (listener!= null) {
                    listener.onFailure(event);
                }
            }
        });
    }

    public final void downloadSticker(
            Context context,
            StickerList.StickerItem bean,
            String keyword,
            DownloadListener listener
    ) {
        // Same gate as downloadResource; a skip leaves the listener uncalled.
        if (DownloadGate.Companion.getInstance().shouldSkip(context,StringDecoder.decode(""))) {
            return;
        }
        fetchSticker(context,bean,keyword,listener);
    }
}
