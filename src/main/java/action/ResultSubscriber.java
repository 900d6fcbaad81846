package action;

import io.reactivex.rxjava3.functions.Action;

/**
 * Runs when a Completable completes.
 */
public interface ResultSubscriber extends Action {
}
