package app.cache.store.internal.download.task;

import app.util.download.DownloadTask;

// The course of a download, on the main thread; progress is in percent.
public interface DownloadListener {
    void onProgress(int progress);

    void onStart(DownloadTask task);

    void onFinish(DownloadTask task);

    void onFailure(DownloadTask task);
}
