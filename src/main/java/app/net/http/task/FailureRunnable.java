/*
 * Delivers a failed request to its callback on whatever thread runs it, normally the main looper
 * after ResponseHandler posts it: error code -4113 with the exception message, then onFinish.
 */
package app.net.http.task;

public class FailureRunnable implements Runnable{
    public final ResponseHandler responseHandler;
    public final Exception exception;
    public FailureRunnable(ResponseHandler responseHandler, Exception exception) {
        this.responseHandler = responseHandler;
        this.exception = exception;
    }
    @Override
    public void run() {
        if (responseHandler.httpTask.params.callback != null) {
            responseHandler.httpTask.params.callback.onError(-4113, this.exception.getMessage());
            responseHandler.httpTask.params.callback.onFinish();
        }
    }
}
