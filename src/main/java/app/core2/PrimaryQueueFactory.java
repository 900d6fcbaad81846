package app.core2;

import java.util.concurrent.Executor;

import app.queue.TaskQueue;
import kotlin.jvm.functions.Function0;

/**
 * Makes the executor of the registry's primary queue: one daemon thread named "registry-primary".
 */
public final class PrimaryQueueFactory implements Function0<Executor> {
    public static final PrimaryQueueFactory FACTORY = new PrimaryQueueFactory();

    private PrimaryQueueFactory() {
    }

    @Override
    public Executor invoke() {
        return TaskQueue.singleThread("registry-primary");
    }
}
