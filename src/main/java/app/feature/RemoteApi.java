/*
 * Sends HTTP requests through the shared HttpClient, building each URL from ApiConfig's base URL
 * plus one path segment. Every call reports to its ResultCallback in order: onStart at once on the
 * calling thread, then onSuccess or onError, then onFinish on OkHttp's callback thread. getScope,
 * create and store all return this same instance.
 */
package app.feature;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.data.json.util.config.ApiConfig;
import app.data.json.util.http.HttpClient;

// The app's backend: the list and its pages, at the api_base_url setting.
public final class RemoteApi {
    public RemoteApi getScope() {
        return this;
    }

    public RemoteApi create() {
        return this;
    }

    public RemoteApi store() {
        return this;
    }

    public void call(ResultCallback callback) {
        // Fetches the list path with a plain GET.
        send(new Request.Builder().url(url("list").build()).build(), callback);
    }

    // One page of the list; the backend keeps no cache that cached could skip.
    public void load(int page, int pageSize, String method, boolean cached, ResultCallback callback) {
        // For example, page 2 and size 20 give base/pages?page=2&size=20.
        HttpUrl url = url("pages").addQueryParameter("page", String.valueOf(page))
                .addQueryParameter("size", String.valueOf(pageSize)).build();
        // OkHttp rejects a body on GET and needs one for methods such as POST or PUT, so every
        // other method gets an empty body.
        RequestBody body = "GET".equals(method) ? null : RequestBody.create(new byte[0]);
        send(new Request.Builder().url(url).method(method, body).build(), callback);
    }

    private static HttpUrl.Builder url(String path) {
        // HttpUrl.get throws IllegalArgumentException if the configured base URL is not a valid
        // http or https URL.
        return HttpUrl.get(ApiConfig.getBaseUrl()).newBuilder().addPathSegment(path);
    }

    private void send(Request request, ResultCallback callback) {
        callback.onStart();
        HttpClient.CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(String.valueOf(e.getMessage()));
                callback.onFinish();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response so its connection is released, whatever
                // the outcome.
                try (Response answer = response) {
                    String text = answer.body().string();
                    if (answer.isSuccessful()) {
                        callback.onSuccess(text);
                    } else {
                        // A non-2xx reply still has its body read, and the body is reported after
                        // the status code, for example "404 " followed by the body text.
                        callback.onError(answer.code() + " " + text);
                    }
                } catch (IOException e) {
                    callback.onError(String.valueOf(e.getMessage()));
                }
                // onFinish follows success and both error paths alike.
                callback.onFinish();
            }
        });
    }
}
