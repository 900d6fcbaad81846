/*
 * Runs tasks on a pool of size daemon threads whose ExecutorService is built lazily, on the first
 * execute, and then reused for every later task.
 */
package app.exec;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A fixed-size pool of daemon worker threads. The threads start with the first task.
 */
public final class Pool implements Executor {
    public final int size;
    private final AtomicInteger threadCount = new AtomicInteger();
    private volatile ExecutorService executor;

    public Pool(int size) {
        this.size = size;
    }

    @Override
    public void execute(Runnable task) {
        ExecutorService service = executor;
        if (service == null) {
            synchronized (this) {
                service = executor;
                // Checked again under the lock: two threads can both see null above, and only the
                // first may build the service; the volatile field publishes it to the others.
                if (service == null) {
                    service = Executors.newFixedThreadPool(size, runnable -> {
                        // The counter gives names such as pool-4-1 and pool-4-2 in a pool of size
                        // 4.
                        Thread thread = new Thread(runnable, "pool-" + size + "-" + threadCount.incrementAndGet());
                        thread.setDaemon(true);
                        return thread;
                    });
                    executor = service;
                }
            }
        }
        service.execute(task);
    }
}
