// Stand-in for kotlinx.coroutines' handleCoroutineException: an exception no coroutine caught goes
// to the current thread's uncaught exception handler.
package async;

import kotlin.coroutines.CoroutineContext;

public final class ExceptionHandlers {
    private ExceptionHandlers() {
    }

    public static void handle(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, exception);
        }
    }
}
