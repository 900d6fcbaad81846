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
     * Starts the continuation through its interceptor with Unit as the resume value. completion
     * is the one told about a failure.
     */
    public static final void resumeSafely(Continuation continuation, Continuation completion) {
        try {
            DispatchedContinuations.resumeCancellableWith(IntrinsicsKt.intercepted(continuation), Unit.INSTANCE, null);
        }
        catch (Throwable throwable) {
            // Report the failure to the completion before rethrowing it.
            completion.resumeWith(ResultKt.createFailure(throwable));
            throw throwable;
        }
    }

    public static void launchCoroutine(Function2 block, CoroutineReceiver receiver, CoroutineReceiver completion) {
        try {
            // The coroutine is created unstarted, then dispatched with Unit as its first resume
            // value.
            DispatchedContinuations.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion)), Unit.INSTANCE, null);
        }
        catch (Throwable throwable) {
            completion.resumeWith(ResultKt.createFailure(throwable));
            // The completion has already received the failure; rethrowing still surfaces it to the
            // caller.
            throw throwable;
        }
    }
}
