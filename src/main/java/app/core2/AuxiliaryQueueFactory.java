package app.core2;

import java.util.concurrent.Executor;

import app.queue.TaskQueue;
import kotlin.jvm.functions.Function0;

/**
 * Makes the executor of the registry's auxiliary queue: one daemon thread named "registry-auxiliary".
 */
public final class AuxiliaryQueueFactory implements Function0<Executor> {
    public static final AuxiliaryQueueFactory FACTORY = new AuxiliaryQueueFactory();

    private AuxiliaryQueueFactory() {
    }

    @Override
    public Executor invoke() {
        return TaskQueue.singleThread("registry-auxiliary");
    }
}
