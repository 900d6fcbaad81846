package rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;

public final class DelayedCompletable {
    /** A Completable that completes once the delay has passed, on the given scheduler. */
    public static Completable timer(long delay, TimeUnit unit, Scheduler scheduler) {
        return Completable.timer(delay, unit, scheduler);
    }
}
