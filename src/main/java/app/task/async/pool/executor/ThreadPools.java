/*
 * One shared cached pool that creates threads on demand and reuses idle ones.
 */
package app.task.async.pool.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// The app's background threads.
public class ThreadPools {
    public static final Executor executor = Executors.newCachedThreadPool();
}
