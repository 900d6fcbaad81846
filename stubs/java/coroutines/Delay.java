// Stand-in for kotlinx.coroutines' Delay: a dispatcher that can run a block after a delay; the
// returned handle cancels it while it has not run.
package coroutines;

import kotlin.coroutines.CoroutineContext;

public interface Delay {
    Disposable invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context);
}
