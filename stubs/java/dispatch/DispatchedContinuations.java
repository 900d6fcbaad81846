// Stand-in for kotlinx.coroutines' resumeCancellableWith: resumes a continuation with a value. A
// continuation intercepted by an async.Dispatcher that needs dispatching is resumed through it;
// any other one is resumed here.
package dispatch;

import async.Dispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class DispatchedContinuations {
    private DispatchedContinuations() {
    }

    public static void resumeCancellableWith(Continuation continuation, Object result, Function1 onCancellation) {
        CoroutineContext context = continuation.getContext();
        Object element = context.get(Dispatcher.KEY);
        if (element instanceof Dispatcher && ((Dispatcher) element).isDispatchNeeded(context)) {
            ((Dispatcher) element).dispatch(context, () -> continuation.resumeWith(result));
            return;
        }
        continuation.resumeWith(result);
    }
}
