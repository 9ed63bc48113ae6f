package app.cache.store.ui.editor.download;

import android.content.Context;

import app.cache.store.internal.download.task.DownloadListener;
import app.cache.store.ui.data.entity.element.sticker.StickerItem;
import app.util.download.DownloadTask;

/**
 * Downloads the featured background from the backend (api_base_url) through the app's downloader and
 * tells the callback: status 2 with the downloaded item, or status 3 with none when it failed.
 */
public class Downloader {
    public static final String NAME = "background.png";
    private static DownloadCallback callback;

    public interface DownloadCallback {
        void onStatus(int status, int progress, StickerItem item);
    }

    public static void setCallback(DownloadCallback downloadCallback) {
        callback = downloadCallback;
    }

    public static void prepare(Context context) {
        new app.cache.store.internal.download.task.Downloader(context).download("files/" + NAME, NAME, 0,
                new DownloadListener() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onStart(DownloadTask task) {
                    }

                    @Override
                    public void onFinish(DownloadTask task) {
                        report(2, new StickerItem(task.getTargetFilePath(), ""));
                    }

                    @Override
                    public void onFailure(DownloadTask task) {
                        report(3, null);
                    }
                });
    }

    private static void report(int status, StickerItem item) {
        if (callback != null) {
            callback.onStatus(status, 100, item);
        }
    }

    public static void release() {
    }
}
