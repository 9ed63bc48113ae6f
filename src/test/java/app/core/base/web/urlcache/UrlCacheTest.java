/*
 * Checks that UrlCache accepts a URL under the API base as cacheable, keys it by path and query,
 * and uses any other URI whole as its key. The test then downloads the URL from a stub server with
 * cacheUrl and waits until toUri maps the URL to a file URI.
 */
package app.core.base.web.urlcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.apicture.llmmqbz.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UrlCacheTest {
    @Test
    public void cacheableUrlIsKeyedByPathAndQueryAndGetsAFileOnceCached() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String url = context.getString(R.string.api_base_url) + "files/resource.txt?v=2";
        assertTrue(UrlCache.isCacheable(url));
        // Example: the base URL plus "files/resource.txt?v=2" keys as "/files/resource.txt?v=2",
        // with everything before the path dropped.
        assertEquals("/files/resource.txt?v=2", UrlCache.Companion.getCacheKey(url));
        assertEquals("content://media/1", UrlCache.Companion.getCacheKey("content://media/1"));
        // Before anything is cached, toUri just parses the URL.
        assertEquals(Uri.parse(url), UrlCache.Companion.toUri(url));

        HttpServer server = StubServer.start(context.getString(R.string.api_base_url), StubServer.DATA);
        try {
            UrlCache.cacheUrl(url, context, null);
            // Polls at most 200 times at 25 ms, about five seconds, idling the main looper on each
            // pass so work posted to the main thread runs. It stops once the URL maps to a "file"
            // URI.
            for (int i = 0; i < 200 && !"file".equals(UrlCache.Companion.toUri(url).getScheme()); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }
        assertEquals("file", UrlCache.Companion.toUri(url).getScheme());
    }
}
