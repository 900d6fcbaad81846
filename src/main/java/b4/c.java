package b4;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * An RxJava Observable under its short name: z0 is observeOn, I0 is subscribe.
 */
public class c<T> {
    public final Observable<T> source;

    public c(Observable<T> source) {
        this.source = source;
    }

    public final c<T> z0(Scheduler scheduler) {
        return new c<>(source.observeOn(scheduler));
    }

    public final void I0(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
