// Stand-in for kotlinx.coroutines' LimitedDispatcher (limitedParallelism): queues blocks and runs
// them on at most `parallelism` workers of the base dispatcher; each worker is a PooledTask of the
// default kind, which drains the queue through pollTask.
package queue;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import ads2.PooledTask;
import async.Dispatcher;
import kotlin.coroutines.CoroutineContext;

public final class SerialDispatcher extends Dispatcher {
    public static final AtomicIntegerFieldUpdater<SerialDispatcher> workerCount =
            AtomicIntegerFieldUpdater.newUpdater(SerialDispatcher.class, "runningWorkers");

    public final Dispatcher base;
    public final int parallelism;
    private volatile int runningWorkers;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public SerialDispatcher(Dispatcher base, int parallelism) {
        this.base = base;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Runnable first;
        synchronized (queue) {
            queue.add(block);
            if (runningWorkers >= parallelism) {
                return;
            }
            workerCount.incrementAndGet(this);
            first = queue.poll();
        }
        base.dispatch(this, new PooledTask(first, this, 18));
    }

    /**
     * The next queued block, or null when the queue is empty; a worker that gets null is
     * released.
     */
    public Runnable pollTask() {
        synchronized (queue) {
            Runnable next = queue.poll();
            if (next == null) {
                workerCount.decrementAndGet(this);
            }
            return next;
        }
    }
}
