// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler.Key: the context key of the
// exception handler element.
package coroutines;

import kotlin.coroutines.CoroutineContext;

public final class ExceptionHandlerKey implements CoroutineContext.Key<ExceptionHandler> {
    public static final ExceptionHandlerKey INSTANCE = new ExceptionHandlerKey();

    private ExceptionHandlerKey() {
    }
}
