package app.net.http.task;

import java.io.IOException;

public class FailureRunnable implements Runnable{
    public final ResponseHandler responseHandler;
    public final IOException exception;
    public FailureRunnable(ResponseHandler responseHandler, IOException exception) {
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
