/*
 * Holds one process-wide UrlCacheEngine in a volatile static field and exposes it through
 * Companion. setEngine installs it. isCacheable, cacheUrl and toUri each read it and throw an
 * uninitialized-property exception when none is set, so setEngine must run before any of them.
 * isCacheable and cacheUrl pass the URL through normalizeUrl first, while toUri passes it
 * unchanged. cacheUrl asks the engine to prefetch at priority -1 with the flag forced to false,
 * and getCacheKey derives a path-plus-query key for cacheable URLs.
 */
package app.core.base.web.urlcache;

import android.content.Context;
import android.net.Uri;

import app.core.base.image.loader.UrlCacheEngine;
import app.cache.store.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UrlCache {
    /**
     * Volatile, so a setEngine on one thread is seen by readers on other threads without locking;
     * only setEngine itself is synchronized.
     */
    public static volatile UrlCacheEngine engine;
    public static final Companion Companion;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        Companion = new Companion(null);
    }

    /**
     * Static accessors through which Companion reads and writes the engine field.
     */
    public static final void access$setEngine$cp(UrlCacheEngine engine) {
        UrlCache.engine = engine;
    }

    public static final UrlCacheEngine access$getEngine$cp() {
        return engine;
    }

    /**
     * Static entry points that forward to Companion, so callers need no Companion reference.
     */
    public static final boolean isCacheable(String url) {
        return Companion.isCacheable(url);
    }

    public static final void cacheUrl(String url, Context context, String downloader) {
        Companion.cacheUrl(url, context, downloader);
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Default-argument bridge. Bit 4 of mask means downloader was omitted, so it becomes null;
         * otherwise the passed downloader is kept. Example: mask 4 gives cacheUrl(url, context,
         * null).
         */
        public static void cacheUrl$default(Companion companion, String url, Context context,
                String downloader, int mask, Object marker) {
            companion.cacheUrl(url, context, (mask & 4) != 0 ? null : downloader);
        }

        public final boolean isCacheable(String url) {
            UrlCacheEngine engine = UrlCache.access$getEngine$cp();
            // A null engine means setEngine has not run yet. The helper throws, so the following
            // throw null is never reached.
            if (engine == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            return engine.isCacheable(normalizeUrl(url));
        }

        public final void cacheUrl(String url, Context context, String downloader) {
            UrlCacheEngine engine = UrlCache.access$getEngine$cp();
            if (engine == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            // Mask 16 makes load$default pass flag false whatever the argument. GlideUrlCache maps
            // priority -1 to Glide's LOW priority.
            UrlCacheEngine.DefaultImpls.load$default(engine,
                    context, normalizeUrl(url), -1, downloader, false, 16, null);
        }

        /**
         * Synchronized to serialize concurrent installs; the readers rely on the field being
         * volatile instead.
         */
        public final synchronized void setEngine(UrlCacheEngine engine) {
            UrlCache.access$setEngine$cp(engine);
        }

        public final Uri toUri(String url) {
            UrlCacheEngine engine = UrlCache.access$getEngine$cp();
            if (engine == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            // GlideUrlCache keys its files by the normalized URL that cacheUrl passed. toUri
            // therefore finds a file only when the caller passes that form, or when normalization
            // left the URL unchanged.
            return engine.toUri(url);
        }

        /**
         * 格式化url：空白或已包含某片段的url原样返回，否则按第一个匹配到的片段替换
         */
        public final String normalizeUrl(String url) {
            // Blank URLs, and URLs that already hold the first fragment, pass through unchanged.
            // Otherwise the branches are tried in order and only the first fragment found is
            // replaced, every occurrence of it, case-sensitively.
            if (!StringsKt.isBlank(url)
                    && !StringsKt.contains(url,
                    StringDecoder.decode(""), false)) {
                if (StringsKt.contains(url,
                        StringDecoder.decode(""), false)) {
                    url = StringsKt.replace(url,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""), false);
                } else if (StringsKt.contains(url,
                        StringDecoder.decode(""), false)) {
                    url = StringsKt.replace(url,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""), false);
                } else if (StringsKt.contains(url,
                        StringDecoder.decode(""), false)) {
                    url = StringsKt.replace(url,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""), false);
                } else if (StringsKt.contains(url,
                        StringDecoder.decode(""), false)) {
                    url = StringsKt.replace(url,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""), false);
                } else if (StringsKt.contains(url,
                        StringDecoder.decode(""), false)) {
                    url = StringsKt.replace(url,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""), false);
                } else if (StringsKt.contains(url,
                        StringDecoder.decode(""), false)) {
                    url = StringsKt.replace(url,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""), false);
                } else {
                    // This branch runs without a contains check; replace leaves the URL as it was
                    // when the fragment is absent.
                    url = StringsKt.replace(url,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""), false);
                }
            }
            return url;
        }

        /**
         * 可缓存的url以路径加查询串作为缓存键，否则原样返回
         */
        public final String getCacheKey(String url) {
            // A non-cacheable URL is its own key.
            if (!isCacheable(url)) {
                return url;
            }
            Uri uri = Uri.parse(url);
            CharSequence query = uri.getQuery();
            // Scheme, host and fragment drop out, so the same path and query on two hosts share
            // one key. Example: path /img/x.png with query w=2 gives /img/x.png?w=2, and with a
            // null or empty query just /img/x.png.
            return query == null || query.length() == 0 ? uri.getPath()
                    : uri.getPath() + "?" + uri.getQuery();
        }

        /**
         * Synthetic constructor used by the static initializer; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
