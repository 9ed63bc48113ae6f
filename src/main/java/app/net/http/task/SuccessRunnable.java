/*
 * Runs on the thread of the Handler that posts it, the main looper in ResponseHandler, and hands
 * the stored response text to the callback: raw without a converter, converted otherwise, with an
 * ApiException mapped to onError using its code. onFinish follows in both cases; nothing happens
 * without a callback.
 */
package app.net.http.task;

import app.data.json.util.http.ApiException;

public class SuccessRunnable implements Runnable{
    public final ResponseHandler responseHandler;
    public SuccessRunnable(ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }
    @Override
    public void run() {
        if (this.responseHandler.httpTask.params.callback != null) {
            try {
                if (this.responseHandler.httpTask.params.converter == null) {
                    this.responseHandler.httpTask.params.callback.onSuccess(responseHandler.responseText);
                } else {
                    this.responseHandler.httpTask.params.callback.onSuccess(this.responseHandler.httpTask.params.converter.convert(false, responseHandler.responseText));
                }
            } catch (ApiException apiException) {
                this.responseHandler.httpTask.params.callback.onError(apiException.getCode(),apiException.getMessage());
            }
            this.responseHandler.httpTask.params.callback.onFinish();
        }
    }
}
