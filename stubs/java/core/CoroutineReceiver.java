// Stand-in for kotlinx.coroutines' AbstractCoroutine: the coroutine a block runs in (its receiver)
// and the completion told of its result. It keeps the result it is given.
package core;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class CoroutineReceiver implements Continuation<Object> {
    private final CoroutineContext context;
    public volatile boolean completed;
    public volatile Object result;

    public CoroutineReceiver() {
        this(EmptyCoroutineContext.INSTANCE);
    }

    public CoroutineReceiver(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        this.result = result;
        this.completed = true;
    }

    /**
     * The failure the coroutine ended with, or null while it runs or after a normal end.
     */
    public Throwable getFailure() {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
