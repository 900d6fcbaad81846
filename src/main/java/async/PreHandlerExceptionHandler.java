/*
 * Passes exceptions to the pre-handler that Thread.getUncaughtExceptionPreHandler returns. That
 * method is looked up by reflection on the first call in the API 26–27 range, and the outcome,
 * failure included, is cached in _preHandler.
 */
package async;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import coroutines.ExceptionHandler;
import coroutines.ExceptionHandlerKey;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

// On API 26 and 27, forwards exceptions to the thread's uncaught exception pre-handler, looked up by reflection.
public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements ExceptionHandler {
    /**
     * Holding this means the lookup has not run yet. Afterwards the field holds the Method or
     * null, and since both differ from this, the lookup is never repeated. Threads that race on
     * the first call may each look it up and store the same result.
     */
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(ExceptionHandlerKey.INSTANCE);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable e) throws IllegalAccessException, InvocationTargetException {
        // Example: SDK 25 or 28 returns at once; only 26 and 27 continue.
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT >= 28) {
            return;
        }

        Object result;
        Object preHandler = _preHandler;
        Method getUncaughtExceptionPreHandlerMethod;
        if (preHandler != this) {
            getUncaughtExceptionPreHandlerMethod = (Method) preHandler;
        } else {
            Method method = null;
            try {
                Method m = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                // Only a public static method is kept, because invoke(null) below has no receiver;
                // anything else leaves the cached value null.
                if (Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers())) {
                    method = m;
                }
            } catch (Throwable unused) {
            }
            _preHandler = method;
            getUncaughtExceptionPreHandlerMethod = method;
        }

        if (getUncaughtExceptionPreHandlerMethod != null) {
            // Exceptions thrown by the reflective call propagate to the caller, as the method's
            // throws clause declares.
            result = getUncaughtExceptionPreHandlerMethod.invoke(null);
        } else {
            result = null;
        }
        // A null result, or any other non-handler result, drops the exception silently.
        Thread.UncaughtExceptionHandler handler = result instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) result : null;
        if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), e);
        }
    }
}
