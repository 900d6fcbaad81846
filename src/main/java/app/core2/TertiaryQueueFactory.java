package app.core2;

import java.util.concurrent.Executor;

import app.queue.TaskQueue;
import kotlin.jvm.functions.Function0;

/**
 * Makes the executor of the registry's tertiary queue: one daemon thread named "registry-tertiary".
 */
public final class TertiaryQueueFactory implements Function0<Executor> {
    public static final TertiaryQueueFactory FACTORY = new TertiaryQueueFactory();

    private TertiaryQueueFactory() {
    }

    @Override
    public Executor invoke() {
        return TaskQueue.singleThread("registry-tertiary");
    }
}
