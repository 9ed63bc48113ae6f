/*
 * Builds a pages request URL from the configured base URL, runs the HTTP call blocking on the
 * given dispatcher, and returns the response body text, throwing on a status that is not a
 * success.
 */
package app.cache.store.common.data;

import java.io.IOException;
import java.io.UncheckedIOException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import app.data.json.util.config.ApiConfig;
import app.data.json.util.http.HttpClient;

// Fetches a category's first images from the app's backend (the api_base_url setting) on its own
// dispatcher, and hands back the answer's text.
public final class Fetcher {
    public static final Fetcher INSTANCE = new Fetcher();

    public CoroutineDispatcher getDispatcher() {
        return Dispatchers.getIO();
    }

    public Object fetch(String category, String imageCount, boolean isSign, String type, CoroutineDispatcher dispatcher) {
        // The query comes out as page=1, size, category, sign as true or false, and type, in that
        // order. HttpUrl.get throws if the base URL is malformed.
        HttpUrl url = HttpUrl.get(ApiConfig.getBaseUrl()).newBuilder()
                .addPathSegment("pages").addQueryParameter("page", "1").addQueryParameter("size", imageCount)
                .addQueryParameter("category", category).addQueryParameter("sign", String.valueOf(isSign))
                .addQueryParameter("type", type).build();
        try {
            // runBlocking holds the calling thread until the call finishes on the dispatcher,
            // which getDispatcher gives as Dispatchers.IO.
            return BuildersKt.runBlocking(dispatcher, (scope, continuation) -> {
                try (Response response = HttpClient.CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    String text = response.body().string();
                    // The body is read before the status check, so a failure message holds both
                    // the code and the body.
                    if (!response.isSuccessful()) {
                        throw new IOException(response.code() + " " + text);
                    }
                    return text;
                } catch (IOException e) {
                    // The lambda cannot throw a checked exception, so the IOException leaves it
                    // wrapped as unchecked.
                    throw new UncheckedIOException(e);
                }
            });
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
