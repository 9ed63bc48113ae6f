/*
 * Sets up one shared thread pool for background work, sized from the number of available
 * processors.
 */
package app.wallpaper.ui.wallpaper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskExecutor {

    public static final TaskExecutor INSTANCE = new TaskExecutor();
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors this gives 5 core threads and, on the next line, at most 9 threads in
     * total.
     */
    public static final int corePoolSize = cpuCount + 1;
    public static final int maximumPoolSize = cpuCount * 2 + 1;

    public static final ThreadFactory threadFactory = new ThreadFactory() {

        public final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            // The counter starts at 1, so threads are named "Customize AsyncTask #1", "#2" and so
            // on.
            return new Thread(r, ("Customize AsyncTask #").concat(String.valueOf(threadCount.getAndIncrement())));
        }

    };

    /**
     * Extra threads beyond the core count start only once these 128 slots are full; a task
     * arriving when both the queue and all threads are busy is rejected with
     * RejectedExecutionException.
     */
    public static final BlockingQueue<Runnable> poolWorkQueue = new LinkedBlockingQueue<>(128);
    /**
     * Threads above the core count end after one idle second.
     */
    public static final Executor threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 1L, TimeUnit.SECONDS, poolWorkQueue, threadFactory);

}
