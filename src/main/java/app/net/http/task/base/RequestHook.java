package app.net.http.task.base;

import okhttp3.Response;

// A hook of one request: may rewrite it (null keeps it) and sees its response (null when offline).
public interface RequestHook {
    Object rewrite(okhttp3.Request request);

    void observe(Response response);
}
