package app.net.http.task.base;

// The result of a request, on the main thread.
public interface HttpCallback {
    void onStart();

    void onSuccess(Object result);

    void onError(int code, String message);

    void onFinish();
}
