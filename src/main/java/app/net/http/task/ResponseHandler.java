/*
 * Receives the outcome of one enqueued OkHttp call and turns it into HttpCallback calls on the
 * main thread. Transport failures and non-2xx responses both end in reportError with code -4113. A
 * successful body is decoded to text, optionally passed through the converter, and delivered
 * directly or via SuccessRunnable. A tracker event follows when a tracker is set, except for
 * non-2xx responses, which return before it.
 */
package app.net.http.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.net.http.log.LogHelper;
import app.data.json.util.http.ApiException;
import app.cache.store.StringDecoder;

public class ResponseHandler implements Callback {
    public final HttpTask httpTask;
    /**
     * Written on the OkHttp thread before SuccessRunnable is posted and read by it on the main
     * thread; null until a body has been read.
     */
    public String responseText;

    public ResponseHandler(HttpTask httpTask) {
        this.httpTask = httpTask;
        this.responseText = null;
    }
    @Override
    public void onFailure(Call call, IOException e){
        reportError(e);
        if (LogHelper.getTracker() != null) {
            Bundle bundle = new Bundle();
            String url = this.httpTask.params.url;
            bundle.putString(StringDecoder.decode(""), url);
            String message = e.getMessage();
            bundle.putString(StringDecoder.decode(""), message);
            LogHelper.getTracker().track(67244149, bundle);
        }
    }

    // The error and finish callbacks run on the main thread
    private void reportError(Exception e){
        // Already on the main thread, the callback is called directly; otherwise the task's
        // main-looper Handler is created on first need and a FailureRunnable is posted to it.
        if(Looper.getMainLooper().getThread() == Thread.currentThread()){
            if (this.httpTask.params.callback != null) {
                this.httpTask.params.callback.onError(-4113, e.getMessage());
                this.httpTask.params.callback.onFinish();
            }
        }else{
            if (this.httpTask.handler == null) {
                this.httpTask.handler = new Handler(Looper.getMainLooper());
            }
            this.httpTask.handler.post(new FailureRunnable(this, e));
        }
    }

    // 定义 onResponse 方法，这是 Callback 接口的必要方法
    @Override
    public void onResponse(Call call, Response response){
        // Any response, successful or not, resets the timeout-retry counter so the task's next
        // call may retry again.
        this.httpTask.retryCount.set(0);
        ResponseBody responseBody = response.body();
        MediaType mediaType = responseBody.contentType();
        Charset charset = HttpTask.getCharset(this.httpTask);
        // The content type's charset wins when it names one; otherwise, or if resolving it throws,
        // the task's fallback charset stays.
        if (mediaType != null)
            try {
                charset = mediaType.charset(HttpTask.getCharset(this.httpTask));
            } catch (Exception exception) {}
        try {
            // bytes() reads the whole body into memory; a non-2xx status then becomes an
            // IOException whose message is the code, a space and the body text, reported like a
            // transport failure.
            this.responseText = new String(responseBody.bytes(), charset.name());
            if (!response.isSuccessful()) {
                throw new IOException(response.code() + " " + this.responseText);
            }
        } catch (Exception e) {
            reportError(e);
            return;
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (this.httpTask.params.callback != null) {
                try {
                    if(this.httpTask.params.converter==null){
                        this.httpTask.params.callback.onSuccess(this.responseText);
                    }else{
                        // The converter's result replaces the raw text; an ApiException becomes
                        // onError with its own code, and onFinish follows either way.
                        this.httpTask.params.callback.onSuccess(this.httpTask.params.converter.convert(false,this.responseText));
                    }
                } catch (ApiException apiException) {
                    this.httpTask.params.callback.onError(apiException.getCode(),apiException.getMessage());
                }
                this.httpTask.params.callback.onFinish();
            }
        } else {
            if (this.httpTask.handler == null) {
                this.httpTask.handler = new Handler(Looper.getMainLooper());
            }
            this.httpTask.handler.post(new SuccessRunnable(this));
        }
        if (LogHelper.getTracker() != null) {
            Bundle bundle = new Bundle();
            String url = this.httpTask.params.url;
            bundle.putString(StringDecoder.decode(""), url);
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            LogHelper.getTracker().track(67244149, bundle);
        }
    }
}
