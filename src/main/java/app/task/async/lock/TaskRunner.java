/*
 * Hands a config section to the shared thread pool so loading and syncing happen off the caller's
 * thread.
 */
package app.task.async.lock;

import app.task.async.pool.executor.ThreadPools;
import app.cache.store.StringDecoder;

public class TaskRunner {
    static {
        StringDecoder.decode("");
    }

    // Loads and syncs the config on the shared executor, ignoring any failure.
    public static void refreshInBackground(final ConfigSection config) {
        // A null section queues no task.
        if (config == null) return;
        ThreadPools.executor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // Load runs before sync; if load throws, sync is skipped.
                    config.load();
                    config.sync();
                } catch (Throwable ex) {
                }
            }
        });
    }
}
