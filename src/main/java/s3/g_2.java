package s3;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * An RxJava Scheduler under its short name; the work runs on the wrapped scheduler.
 */
public final class g_2 extends Scheduler {
    public final Scheduler scheduler;

    public g_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
