package c5;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;

/**
 * Observable factories under their short names. x tells whether the native ad may be shown.
 */
public final class b_2 {
    public static boolean x = true;

    /** interval: emits 0, 1, 2, ... first after initialDelay, then every period. */
    public static b4.c<Long> s0(long initialDelay, long period, TimeUnit unit, s3.g_2 scheduler) {
        return new b4.c<>(Observable.interval(initialDelay, period, unit, scheduler));
    }
}
