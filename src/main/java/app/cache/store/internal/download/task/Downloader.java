/*
 * Fetches one file with the shared OkHttp client and posts each listener call through a
 * main-thread Handler. download resolves the url and builds the DownloadTask that every callback
 * receives. It posts onStart, then streams the body to disk on OkHttp's thread, posting progress
 * for each chunk and onFinish at the end. Any IOException deletes the file and posts onFailure.
 */
package app.cache.store.internal.download.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.data.json.util.config.ApiConfig;
import app.data.json.util.http.HttpClient;
import app.util.download.DownloadTask;

// Downloads a file from the backend (a url relative to api_base_url, or a full one) into the app's files,
// under downloads/<type>/<id>, and reports on the main thread; progress only when the server sends the length.
public class Downloader {
    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Downloader(Context context) {
        // Keeps the application context, so a download in flight does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    public void download(String url, String id, int type, final DownloadListener listener) {
        HttpUrl full = HttpUrl.get(ApiConfig.getBaseUrl()).resolve(url);
        File file = new File(context.getFilesDir(), "downloads/" + type + "/" + id);
        final DownloadTask task = new DownloadTask(url, id, type, file.getPath());
        // resolve returns null for a url it cannot parse. In that case only onFailure is posted,
        // with no onStart.
        if (full == null) {
            mainHandler.post(() -> listener.onFailure(task));
            return;
        }
        // Posted before the request is queued, so on the main looper it comes before every
        // progress, finish or failure call of this download.
        mainHandler.post(() -> listener.onStart(task));
        HttpClient.CLIENT.newCall(new Request.Builder().url(full).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> listener.onFailure(task));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx response becomes an IOException, so it takes the same
                        // delete-and-fail path as a broken stream.
                        throw new IOException("HTTP " + response.code());
                    }
                    file.getParentFile().mkdirs();
                    long total = body.contentLength();
                    long read = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            read += n;
                            if (total > 0) {
                                // Percent of contentLength read so far; for example, 4096 of 8192
                                // bytes gives 50. An unknown length of -1 posts nothing, and each
                                // chunk posts even when the percent has not changed.
                                final int progress = (int) (read * 100 / total);
                                mainHandler.post(() -> listener.onProgress(progress));
                            }
                        }
                    }
                    mainHandler.post(() -> listener.onFinish(task));
                } catch (IOException e) {
                    // Removes a partly written file, so a failed download leaves nothing at the
                    // target path.
                    file.delete();
                    mainHandler.post(() -> listener.onFailure(task));
                }
            }
        });
    }
}
