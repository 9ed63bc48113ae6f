package app.net.http.task.base;

// A request that can be set up and started.
public interface RequestTask {
    void execute();

    RequestBuilder<?> createBuilder();
}
