/*
 * Cancels a Runnable posted to a HandlerDispatcher's handler by removing every pending post of
 * that same instance. Once the task has run, or after an earlier dispose, removing finds nothing
 * to cancel.
 */
package async;

import coroutines.Disposable;

public final class RunnableDisposable implements Disposable {
    public final HandlerDispatcher holder;
    public final Runnable task;

    public RunnableDisposable(HandlerDispatcher holder, Runnable task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void dispose() {
        this.holder.handler.removeCallbacks(this.task);
    }
}
