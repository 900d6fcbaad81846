package app.queue;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

/**
 * Runs posted tasks one at a time, in the order posted, on the executor its factory makes when
 * the first task arrives. A capacity above 0 limits how many tasks may wait; 0 means no limit.
 */
public final class TaskQueue {
    public final int capacity;
    private final Function0<? extends Executor> factory;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Executor executor;
    private boolean running;

    public TaskQueue(int capacity, Function0<? extends Executor> factory) {
        this.capacity = capacity;
        this.factory = factory;
    }

    /**
     * Queues the task; returns false, and drops it, when the queue is full.
     */
    public boolean post(Runnable task) {
        synchronized (this) {
            if (capacity > 0 && tasks.size() >= capacity) {
                return false;
            }
            tasks.add(task);
            if (running) {
                return true;
            }
            running = true;
            if (executor == null) {
                executor = factory.invoke();
            }
        }
        executor.execute(this::drain);
        return true;
    }

    public synchronized int size() {
        return tasks.size();
    }

    private void drain() {
        while (true) {
            Runnable task;
            synchronized (this) {
                task = tasks.poll();
                if (task == null) {
                    running = false;
                    return;
                }
            }
            // A task that throws ends this pass; the tasks after it run in a new one.
            boolean ran = false;
            try {
                task.run();
                ran = true;
            } finally {
                if (!ran) {
                    executor.execute(this::drain);
                }
            }
        }
    }

    /**
     * An executor with one daemon thread of the given name.
     */
    public static Executor singleThread(String name) {
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }
}
