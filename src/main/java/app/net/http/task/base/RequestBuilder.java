/*
 * Abstract holder of one request's settings; subclasses implement the with- methods to fill the
 * public fields and build() to return the task.
 */
package app.net.http.task.base;

import java.util.ArrayList;
import java.util.List;

// The parameters of a request task, set fluently; build() gives the task back. Method 17 is POST, 34 GET.
public abstract class RequestBuilder<T> {
    public String url;
    public int method;
    public T body;
    public HttpCallback callback;
    /**
     * Starts empty, so addInterceptor implementations can append without a null check.
     */
    public List<RequestHook> interceptors = new ArrayList<>();
    public ResponseConverter converter;
    public RequestTask task;

    /**
     * The task is held so that build() can return it.
     */
    public RequestBuilder(RequestTask task) {
        this.task = task;
    }

    public abstract RequestBuilder<T> withCallback(HttpCallback callback);

    public abstract RequestBuilder<T> withMethod(int method);

    public abstract RequestBuilder<T> withUrl(String url);

    public abstract RequestBuilder<T> withBody(T body);

    public abstract RequestBuilder<T> addInterceptor(RequestHook interceptor);

    public abstract RequestBuilder<T> withConverter(ResponseConverter converter);

    public abstract RequestTask build();
}
