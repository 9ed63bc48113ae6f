package app.net.http.task.base;

import java.util.ArrayList;
import java.util.List;

// The parameters of a request task, set fluently; build() gives the task back. Method 17 is POST, 34 GET.
public abstract class EventTracker<T> {
    public String url;
    public int method;
    public T body;
    public HttpCallback callback;
    public List<RequestHook> interceptors = new ArrayList<>();
    public ResponseConverter converter;
    public RequestTask task;

    public EventTracker(RequestTask task) {
        this.task = task;
    }

    public abstract EventTracker<T> withCallback(HttpCallback callback);

    public abstract EventTracker<T> withMethod(int method);

    public abstract EventTracker<T> withUrl(String url);

    public abstract EventTracker<T> withBody(T body);

    public abstract EventTracker<T> addInterceptor(RequestHook interceptor);

    public abstract EventTracker<T> withConverter(ResponseConverter converter);

    public abstract RequestTask build();
}
