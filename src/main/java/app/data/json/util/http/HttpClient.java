package app.data.json.util.http;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// Synchronous calls to the template API. The parameters that params writes go in the query string; the answer
// reaches the parser as a JSONObject, or as its text when it is none. An HTTP error is an ApiException; a failed
// connection stays unchecked, so that callers fall back on their caches.
public final class HttpClient {
    // The app's one HTTP client.
    public static final OkHttpClient CLIENT = new OkHttpClient();

    public static <T> T get(String url, Function1<? super JSONObject, Unit> params,
            Function1<Object, ? extends T> parser) throws ApiException {
        return execute(new Request.Builder().url(withParams(url, params)), parser);
    }

    public static <T> T post(String url, RequestBody body, Function1<? super JSONObject, Unit> params,
            Function1<Object, ? extends T> parser) throws ApiException {
        return execute(new Request.Builder().url(withParams(url, params)).post(body), parser);
    }

    private static HttpUrl withParams(String url, Function1<? super JSONObject, Unit> params) {
        JSONObject values = new JSONObject();
        params.invoke(values);
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            builder.addQueryParameter(key, String.valueOf(values.opt(key)));
        }
        return builder.build();
    }

    private static <T> T execute(Request.Builder request, Function1<Object, ? extends T> parser) throws ApiException {
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            String text = response.body().string();
            if (!response.isSuccessful()) {
                throw new ApiException(response.code(), text);
            }
            Object json;
            try {
                json = new JSONObject(text);
            } catch (JSONException e) {
                json = text;
            }
            return parser.invoke(json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
