// Stand-in for kotlinx.coroutines' CoroutineDispatcher: a coroutine context element that runs
// blocks, on another thread or here.
package async;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public abstract class Dispatcher extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<Dispatcher> KEY = new CoroutineContext.Key<Dispatcher>() {
    };

    protected Dispatcher() {
        super(KEY);
    }

    /**
     * True when a block must be handed to dispatch instead of running in the caller's thread.
     */
    public boolean isDispatchNeeded(CoroutineContext context) {
        return true;
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);
}
