package app.core.base.image.loader;

import android.content.Context;
import android.net.Uri;

// The URL cache engine: which URLs it caches, their local Uri, and prefetching one.
public interface UrlCacheEngine {
    boolean isCacheable(String url);

    Uri toUri(String url);

    void load(Context context, String url, int priority, String downloader, boolean flag);

    final class DefaultImpls {
        public static void load$default(UrlCacheEngine engine, Context context, String url, int priority,
                String downloader, boolean flag, int mask, Object marker) {
            engine.load(context, url, priority, downloader, (mask & 16) == 0 && flag);
        }
    }
}
