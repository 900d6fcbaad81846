// Stand-in for AppMetrica: a worker's loop; each posted run takes the next queued task.
package io.appmetrica.analytics.impl;

import java.util.concurrent.ConcurrentLinkedQueue;

public class WorkerLoop {
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public static void runPostedTask(WorkerLoop loop) {
        if (loop == null) {
            return;
        }
        Runnable next = loop.queue.poll();
        if (next != null) {
            next.run();
        }
    }
}
