package app.core.cache.config.runtime;

import android.content.Context;

// The page cache's settings: the default max-age of an entry, in milliseconds.
public class CacheSettings {
    public static final long DEFAULT_MAX_AGE = 10 * 60 * 1000L;

    public static CacheSettings forContext(Context context) {
        return new CacheSettings();
    }

    public long getDefaultMaxAge() {
        return DEFAULT_MAX_AGE;
    }
}
