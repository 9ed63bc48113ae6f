package app.core.base.web.urlcache;

import android.content.Context;
import android.net.Uri;

import app.core.base.image.loader.EventTracker;
import app.core.base.web.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt__StringsJVMKt;
import kotlin.text.StringsKt__StringsKt;

public final class StickerItem {
    public static volatile EventTracker eventTracker;
    public static final Companion Companion;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        Companion = new Companion(null);
    }

    public static final void access$setEventTracker$cp(EventTracker eventTracker) {
        StickerItem.eventTracker = eventTracker;
    }

    public static final EventTracker access$getEventTracker$cp() {
        return eventTracker;
    }

    public static final boolean isCacheable(String url) {
        return Companion.isCacheable(url);
    }

    public static final void cacheUrl(String url, Context context, String downloader) {
        Companion.cacheUrl(url, context, downloader);
    }

    public static final class Companion {
        public Companion() {}

        public static void cacheUrl$default(Companion companion, String url, Context context,
                String downloader, int mask, Object marker) {
            companion.cacheUrl(url, context, (mask & 4) != 0 ? null : downloader);
        }

        public final boolean isCacheable(String url) {
            EventTracker tracker = StickerItem.access$getEventTracker$cp();
            if (tracker == null) {
                Intrinsics.钀慙媝凃紳跬(StringDecoder.decode(""));
                throw null;
            }
            return tracker.isCacheable(normalizeUrl(url));
        }

        public final void cacheUrl(String url, Context context, String downloader) {
            EventTracker tracker = StickerItem.access$getEventTracker$cp();
            if (tracker == null) {
                Intrinsics.钀慙媝凃紳跬(StringDecoder.decode(""));
                throw null;
            }
            EventTracker.DefaultImpls.load$default(tracker,
                    context, normalizeUrl(url), -1, downloader, false, 16, null);
        }

        public final synchronized void setEventTracker(EventTracker eventTracker) {
            StickerItem.access$setEventTracker$cp(eventTracker);
        }

        public final Uri toUri(String url) {
            EventTracker tracker = StickerItem.access$getEventTracker$cp();
            if (tracker == null) {
                Intrinsics.钀慙媝凃紳跬(StringDecoder.decode(""));
                throw null;
            }
            return tracker.toUri(url);
        }

        /**
         * 格式化url：空白或已包含某片段的url原样返回，否则按第一个匹配到的片段替换
         */
        public final String normalizeUrl(String url) {
            if (!StringsKt__StringsJVMKt.潦梯祽娔勯妱褕戹淲鱔(url)
                    && !StringsKt__StringsKt.摇虹摒限劮摿(url,
                    StringDecoder.decode(""), false, 2, null)) {
                if (StringsKt__StringsKt.摇虹摒限劮摿(url,
                        StringDecoder.decode(""), false, 2,
                        null)) {
                    url = StringsKt__StringsJVMKt.嶋澲荡嚋綊庻螬咈蜳(url,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""), false, 4,
                            null);
                } else if (StringsKt__StringsKt.摇虹摒限劮摿(url,
                        StringDecoder.decode(""), false, 2, null)) {
                    url = StringsKt__StringsJVMKt.嶋澲荡嚋綊庻螬咈蜳(url,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""), false, 4,
                            null);
                } else if (StringsKt__StringsKt.摇虹摒限劮摿(url,
                        StringDecoder.decode(""), false, 2, null)) {
                    url = StringsKt__StringsJVMKt.嶋澲荡嚋綊庻螬咈蜳(url,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""), false, 4,
                            null);
                } else if (StringsKt__StringsKt.摇虹摒限劮摿(url,
                        StringDecoder.decode(""), false, 2, null)) {
                    url = StringsKt__StringsJVMKt.嶋澲荡嚋綊庻螬咈蜳(url,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""), false, 4,
                            null);
                } else if (StringsKt__StringsKt.摇虹摒限劮摿(url,
                        StringDecoder.decode(""), false,
                        2, null)) {
                    url = StringsKt__StringsJVMKt.嶋澲荡嚋綊庻螬咈蜳(url,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""), false, 4,
                            null);
                } else if (StringsKt__StringsKt.摇虹摒限劮摿(url,
                        StringDecoder.decode(""), false, 2, null)) {
                    url = StringsKt__StringsJVMKt.嶋澲荡嚋綊庻螬咈蜳(url,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""), false, 4,
                            null);
                } else {
                    url = StringsKt__StringsJVMKt.嶋澲荡嚋綊庻螬咈蜳(url,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""), false, 4,
                            null);
                }
            }
            return url;
        }

        /**
         * 可缓存的url以路径加查询串作为缓存键，否则原样返回
         */
        public final String getCacheKey(String url) {
            if (!isCacheable(url)) {
                return url;
            }
            Uri uri = Uri.parse(url);
            CharSequence query = uri.getQuery();
            return query == null || query.length() == 0 ? uri.getPath()
                    : uri.getPath() + "?" + uri.getQuery();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
