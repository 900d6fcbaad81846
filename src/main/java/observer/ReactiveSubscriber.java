/*
 * Adapts RxJava's onSubscribe(Disposable) so that implementers receive their upstream only through
 * onSubscribe(Subscription).
 */
package observer;

import disposable.Subscription;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * An RxJava Observer that receives its upstream as a Subscription.
 */
public interface ReactiveSubscriber extends Observer<Object> {
    void onSubscribe(Subscription subscription);

    @Override
    default void onSubscribe(Disposable d) {
        // The wrapper keeps d and forwards dispose and isDisposed to it, so disposing the
        // Subscription cancels the RxJava upstream.
        onSubscribe(new Subscription() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        });
    }
}
