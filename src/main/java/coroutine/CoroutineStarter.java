package coroutine;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import core.CoroutineReceiver;
import dispatch.DispatchedContinuations;

public abstract class CoroutineStarter {
    /**
     * Starts the continuation through its interceptor with Unit as the resume value. continuation2
     * is the one told about a failure.
     */
    public static final void resumeSafely(Continuation continuation, Continuation continuation2) {
        try {
            DispatchedContinuations.resumeCancellableWith(IntrinsicsKt.intercepted(continuation), Unit.INSTANCE, null);
        }
        catch (Throwable throwable) {
            // Report the failure to the completion before rethrowing it.
            continuation2.resumeWith(ResultKt.createFailure(throwable));
            throw throwable;
        }
    }

    public static void launchCoroutine(Function2 function2, CoroutineReceiver coroutineReceiver, CoroutineReceiver coroutineReceiver2) {
        try {
            // The coroutine is created unstarted, then dispatched with Unit as its first resume
            // value.
            DispatchedContinuations.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, coroutineReceiver, coroutineReceiver2)), Unit.INSTANCE, null);
        }
        catch (Throwable throwable) {
            coroutineReceiver2.resumeWith(ResultKt.createFailure(throwable));
            // The completion has already received the failure; rethrowing still surfaces it to the
            // caller.
            throw throwable;
        }
    }
}
