package v3;

import io.reactivex.rxjava3.functions.Action;

/**
 * An RxJava Action (run once on completion) under its short name.
 */
public interface a_2 extends Action {
}
