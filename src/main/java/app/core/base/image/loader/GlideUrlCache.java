/*
 * Implements UrlCacheEngine over Glide. load submits a download-only request, and its listener
 * records the downloaded file against the URL in a concurrent map. toUri reads that map and gives
 * a file Uri once a download has finished, and the parsed URL until then. isCacheable accepts only
 * URLs whose scheme is http or https. The map is written from the Glide listener and read by toUri
 * callers.
 */
package app.core.base.image.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// The URL cache over Glide: http(s) URLs are cacheable; load fetches one into Glide's disk cache, and from then on
// toUri gives the cached file (before, the URL itself). A negative priority fetches at low priority.
public class GlideUrlCache implements UrlCacheEngine {
    /**
     * Keyed by the exact URL string passed to load. An entry appears only after a successful
     * download, and a later success for the same URL replaces it.
     */
    public final Map<String, File> files = new ConcurrentHashMap<>();

    @Override
    public boolean isCacheable(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }

    @Override
    public Uri toUri(String url) {
        File file = files.get(url);
        return file != null ? Uri.fromFile(file) : Uri.parse(url);
    }

    @Override
    public void load(Context context, final String url, int priority, String downloader, boolean flag) {
        // Uses the application context, so the request follows the app's lifecycle rather than the
        // caller's. Priority -1, as UrlCache passes, maps to LOW, and 0 or above maps to NORMAL.
        Glide.with(context.getApplicationContext()).downloadOnly().load(url)
                .priority(priority < 0 ? Priority.LOW : Priority.NORMAL)
                .addListener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // Returning false lets Glide go on with its normal failure handling. No
                        // entry is stored, so toUri keeps returning the URL.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        files.put(url, resource);
                        return false;
                    }
                }).submit();
    }
}
