// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler: a context element told of an
// exception that no coroutine caught.
package coroutines;

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler extends CoroutineContext.Element {
    void handleException(CoroutineContext context, Throwable exception) throws Exception;
}
