package app.cache.store.ui.editor.download;

import android.content.Context;

import app.cache.store.internal.download.task.DownloadListener;
import app.cache.store.ui.data.entity.element.sticker.PickerItem;
import app.util.download.DownloadTask;

/**
 * Downloads the featured background (or another named file, fetch) from the backend (api_base_url) through
 * the app's downloader and tells the callback: status 2 with the downloaded item, or status 3 with none when it
 * failed.
 */
public class Downloader {
    public static final String NAME = "background.png";
    private static DownloadCallback callback;

    public interface DownloadCallback {
        void onStatus(int status, int progress, PickerItem item);
    }

    public static void setCallback(DownloadCallback downloadCallback) {
        callback = downloadCallback;
    }

    public static void prepare(Context context) {
        fetch(context, NAME, (status, progress, item) -> {
            if (callback != null) {
                callback.onStatus(status, progress, item);
            }
        });
    }

    /** Downloads the named file of the backend's files and tells done as prepare tells the callback. */
    public static void fetch(Context context, String name, DownloadCallback done) {
        new app.cache.store.internal.download.task.Downloader(context).download("files/" + name, name, 0,
                new DownloadListener() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onStart(DownloadTask task) {
                    }

                    @Override
                    public void onFinish(DownloadTask task) {
                        done.onStatus(2, 100, new PickerItem(task.getTargetFilePath(), ""));
                    }

                    @Override
                    public void onFailure(DownloadTask task) {
                        done.onStatus(3, 100, null);
                    }
                });
    }

    public static void release() {
    }
}
