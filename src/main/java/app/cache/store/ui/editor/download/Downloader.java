package app.cache.store.ui.editor.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.apicture.llmmqbz.R;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.cache.store.ui.data.entity.element.sticker.StickerItem;

/**
 * Downloads the featured background from the backend (api_base_url) into the cache folder and
 * tells the callback: status 2 with the downloaded item, or status 3 with none when it failed.
 */
public class Downloader {
    public static final String NAME = "background.png";
    private static DownloadCallback callback;
    private static Thread worker;

    public interface DownloadCallback {
        void onStatus(int status, int progress, StickerItem item);
    }

    public static void setCallback(DownloadCallback downloadCallback) {
        callback = downloadCallback;
    }

    public static void prepare(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        String url = context.getString(R.string.api_base_url) + "files/" + NAME;
        File target = new File(context.getCacheDir(), NAME);
        worker = new Thread(() -> {
            StickerItem item = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() == 200) {
                    try (InputStream in = connection.getInputStream()) {
                        Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    item = new StickerItem(target.getPath(), "");
                }
                connection.disconnect();
            } catch (Exception e) {
                item = null;
            }
            StickerItem downloaded = item;
            main.post(() -> {
                if (callback != null) {
                    callback.onStatus(downloaded == null ? 3 : 2, 100, downloaded);
                }
            });
        });
        worker.start();
    }

    public static void release() {
        worker = null;
    }
}
