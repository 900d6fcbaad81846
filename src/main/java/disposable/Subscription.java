package disposable;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A subscription that can be cancelled; closing it disposes it.
 */
public interface Subscription extends Disposable {
    default void close() {
        dispose();
    }
}
