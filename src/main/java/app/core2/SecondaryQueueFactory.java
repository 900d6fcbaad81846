package app.core2;

import java.util.concurrent.Executor;

import app.queue.TaskQueue;
import kotlin.jvm.functions.Function0;

/**
 * Makes the executor of the registry's secondary queue: one daemon thread named "registry-secondary".
 */
public final class SecondaryQueueFactory implements Function0<Executor> {
    public static final SecondaryQueueFactory FACTORY = new SecondaryQueueFactory();

    private SecondaryQueueFactory() {
    }

    @Override
    public Executor invoke() {
        return TaskQueue.singleThread("registry-secondary");
    }
}
