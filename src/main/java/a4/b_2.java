package a4;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

/**
 * An RxJava Completable under its short name: c is timer, a is subscribe with an action.
 */
public final class b_2 {
    public final Completable source;

    public b_2(Completable source) {
        this.source = source;
    }

    public static b_2 c(long delay, TimeUnit unit, Scheduler scheduler) {
        return new b_2(Completable.timer(delay, unit, scheduler));
    }

    public final Disposable a(Action onComplete) {
        return source.subscribe(onComplete);
    }
}
