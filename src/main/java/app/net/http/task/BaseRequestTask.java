package app.net.http.task;

import app.net.http.task.base.RequestBuilder;
import app.net.http.task.base.RequestTask;

// A request task whose parameters are set through the builder it creates; T is the type of its body.
public abstract class BaseRequestTask<T> implements RequestTask {
    @Override
    public abstract void execute();

    @Override
    public abstract RequestBuilder<T> createBuilder();
}
