/*
 * Builds and runs one asynchronous OkHttp request from the settings gathered by the nested
 * Builder. createBuilder stores that Builder as params, and execute, the interceptor and
 * ResponseHandler all read it. The client's interceptor lets each registered RequestHook rewrite
 * the outgoing request and observe the response, and after a socket timeout it repeats the call
 * once, guarded by retryCount. execute first checks connectivity and, when offline, reports an
 * error without touching the network; otherwise it calls onStart, enqueues the call with a
 * ResponseHandler and records it in the static activeCalls map under its URL path.
 */
package app.net.http.task;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.net.http.log.LogHelper;
import app.net.http.task.base.RequestBuilder;
import app.net.http.task.base.HttpCallback;
import app.net.http.task.base.RequestHook;
import app.net.http.task.base.RequestTask;
import app.net.http.task.base.ResponseConverter;
import common.base.app.net.NetworkUtils;
import app.cache.store.StringDecoder;

public class HttpTask extends BaseRequestTask<RequestBody> {
    /**
     * Fallback charset for decoding response bodies whose content type names none; fixed when the
     * task is constructed.
     */
    public final Charset charset;
    /**
     * Gates the single timeout retry and is set back to 0 only in ResponseHandler.onResponse, so
     * after a call that ends in onFailure the next timeout on this task skips the retry loop and
     * goes straight to the last plain proceed.
     */
    public AtomicInteger retryCount = new AtomicInteger(0);
    public OkHttpClient client;
    public Context context;
    public RequestBuilder<RequestBody> params;
    public Handler handler;
    /**
     * Maps a URL path to the latest Call for it, held weakly so finished calls can be collected; a
     * second request to the same path replaces the first entry. Null until initActiveCalls runs.
     */
    public static HashMap<String, WeakReference<Call>> activeCalls;

    static {
        StringDecoder.decode("");
    }

    public HttpTask(Context context) {
        this.charset = Charset.forName(StringDecoder.decode(""));
        // Keeps the application context, not the one passed in, so the task does not retain an
        // Activity; it is used only for the connectivity check.
        this.context = context.getApplicationContext();
        // A read exceeding 30 s raises the SocketTimeoutException that the interceptor below
        // retries on; connect gets 10 s.
        client = new OkHttpClient.Builder()
                // 设置读取超时时间
                .readTimeout(30, TimeUnit.SECONDS)
                // 设置写入超时时间
                .writeTimeout(30, TimeUnit.SECONDS).connectTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .dns(new SystemDns())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Hooks are read from params when each call runs; with no params or no
                        // hook list the request passes straight through in the last branch.
                        Request request = chain.request();
                        if (HttpTask.this.params != null && HttpTask.this.params.interceptors != null) {
                            try{
                                Request reserve = request;
                                try {
                                    // Each hook's rewrite receives the request as changed by the
                                    // hooks before it, and a null return keeps the current one, so
                                    // hooks apply in list order.
                                    for (RequestHook interceptor : HttpTask.this.params.interceptors) {
                                        reserve = (Request) interceptor.rewrite(request);
                                        if (reserve != null) request = reserve;
                                    }
                                    // A SocketTimeoutException here skips the observers and falls
                                    // to the retry loop; any other exception, from rewrite or
                                    // proceed, goes to the outer catch.
                                    Response response = chain.proceed(request);
                                    // Observer exceptions are swallowed so one throwing hook does
                                    // not stop the others or the return of the response.
                                    for (RequestHook reserveInterceptor : HttpTask.this.params.interceptors) {
                                        try {
                                            reserveInterceptor.observe(response);
                                        } catch (Exception e) {

                                        }
                                    }
                                    // Clearing makes the hooks apply to one request only; with an
                                    // empty list both loops do nothing and the call proceeds
                                    // unchanged.
                                    HttpTask.this.params.interceptors.clear();
                                    return response;
                                } catch (SocketTimeoutException ste) {
                                    // retried below
                                }
                            }catch (Exception e){
                                // One plain proceed with the request as rewritten so far and no
                                // observers; an exception from it reaches OkHttp and ends in
                                // ResponseHandler.onFailure.
                                return chain.proceed(request);
                            }
                            // after a timeout, retry once
                            while (HttpTask.this.retryCount.getAndAdd(1) < 1) {
                                // getAndAdd returns 0 and raises the counter to 1 on the first
                                // pass, then returns 1, so the body runs at most once while
                                // retryCount starts at 0. Example: first attempt times out, this
                                // retry succeeds, and the observers see the retry's response.
                                try{
                                    Response response = chain.proceed(request);
                                    for (RequestHook reserveInterceptor : HttpTask.this.params.interceptors) {
                                        try {
                                            reserveInterceptor.observe(response);
                                        } catch (Exception e) {

                                        }
                                    }
                                    HttpTask.this.params.interceptors.clear();
                                    return response;
                                } catch (SocketTimeoutException e) {
                                    // A second timeout ends the loop, since retryCount is now at
                                    // least 1, and control drops to the plain proceed after it, a
                                    // third attempt without observers.
                                    continue;
                                } catch (Exception e) {
                                    // A non-timeout failure of the retry gets one more plain
                                    // attempt without observers.
                                    return chain.proceed(request);
                                }
                            }
                            return chain.proceed(request);
                        } else {
                            return chain.proceed(request);
                        }
                    }
                }).hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Delegates to the platform's default HttpsURLConnection verifier for each
                        // hostname check.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                }).build();
    }
    public static Charset getCharset(HttpTask httpTask) {
        return httpTask.charset;
    }
    /**
     * Double-checked creation: the second null test inside the lock stops two threads that both
     * passed the first from each creating a map.
     */
    public static void initActiveCalls() {
        if (activeCalls == null) {
            // 同步 activeCalls
            synchronized (HttpTask.class) {
                if (activeCalls == null) {
                    activeCalls = new HashMap<>();
                }
            }
        }
    }
    @Override
    public void execute() {
        //check connected
        if(!NetworkUtils.isAvailable(context)){
            // Offline path: logs the URL when a tracker is set, gives each hook a null response,
            // clears the hooks, then reports -4114 and onFinish on the calling thread; no request
            // is built and onStart is never called.
            if (LogHelper.getTracker() != null) {
                Bundle bundle = new Bundle();
                String url = this.params.url;
                bundle.putString(StringDecoder.decode(""), url);
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                LogHelper.getTracker().track(67244149, bundle);
            }
            for (RequestHook requestInterceptor : this.params.interceptors) {
                try {
                    requestInterceptor.observe(null);
                }catch (Exception e){

                }
            }
            this.params.interceptors.clear();
            if (this.params.callback != null) {
                this.params.callback.onError(-4114, StringDecoder.decode(""));
                this.params.callback.onFinish();
            }
            return;
        }
        // Method 17 attaches params.body as a POST body and 34 selects GET; any other value leaves
        // OkHttp's builder default, which is GET.
        Request.Builder request = new Request.Builder().url(this.params.url);
        switch (this.params.method){
            case 17:
                request.post(this.params.body);
                break;
            case 34:
                request.get();
                break;
        }
        if (this.params.callback != null)
            this.params.callback.onStart();
        // onStart above ran synchronously before this enqueue, so it comes before any error or
        // success callback.
        Call newCall = client.newCall(request.build());
        // enqueue returns at once; ResponseHandler receives the outcome on an OkHttp thread and
        // moves the callbacks to the main thread.
        newCall.enqueue(new ResponseHandler(this));
        initActiveCalls();
        // Keyed by path only, so requests differing just in host or query share an entry; a null
        // path stores nothing.
        Uri url = Uri.parse(params.url);
        if(url.getPath()!=null){
            activeCalls.put(url.getPath(), new WeakReference<>(newCall));
        }
    }
    @Override
    public RequestBuilder<RequestBody> createBuilder() {
        // Stored as params before being returned, so whatever is set on it later is what execute
        // and the interceptor see.
        this.params= new Builder(this);
        return this.params;
    }
    /**
     * Each setter has a with* twin returning the RequestBuilder type for chaining through the base
     * interface; both write the same inherited fields.
     */
    public static class Builder extends RequestBuilder{
        public Builder setCallback(HttpCallback callback) {
            this.callback= callback;
            return this;
        }
        @Override
        public RequestBuilder withCallback(HttpCallback callback) {
            setCallback(callback);
            return this;
        }
        public Builder setMethod(int method) {
            this.method= method;
            return this;
        }
        @Override
        public RequestBuilder withMethod(int method) {
            setMethod(method);
            return this;
        }
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
        @Override
        public RequestBuilder withUrl(String url) {
            setUrl(url);
            return this;
        }
        public Builder setRequestBody(RequestBody body) {
            this.body= body;
            return this;
        }
        @Override
        public RequestBuilder withBody(Object body) {
            // Any argument that is not a RequestBody fails here with ClassCastException; null
            // passes the cast.
            setRequestBody((RequestBody) body);
            return this;
        }
        @Override
        public RequestBuilder addInterceptor(RequestHook interceptor) {
            // Null hooks are ignored and the list is created on first use, so interceptors stays
            // null when no hook is added, which sends calls down the interceptor's pass-through
            // branch.
            if (interceptor == null) {
                return this;
            }
            if (this.interceptors == null) {
                this.interceptors = new ArrayList<>();
            }
            this.interceptors.add(interceptor);
            return this;
        }
        @Override
        public RequestBuilder withConverter(ResponseConverter converter) {
            this.converter = converter;
            return this;
        }
        @Override
        public RequestTask build() {
            // Hands back the inherited task field instead of building anything new.
            return this.task;
        }
        public Builder(RequestTask task) {
            super(task);
        }
    }
}
