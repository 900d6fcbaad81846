package async;

import android.os.Handler;

import coroutines.Disposable;
import kotlin.coroutines.CoroutineContext;

/**
 * A dispatcher that posts blocks to its Handler's looper. A delayed block can be called off
 * through the RunnableDisposable it returns.
 */
public final class HandlerDispatcher extends BaseDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return android.os.Looper.myLooper() != handler.getLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        handler.post(block);
    }

    @Override
    public Disposable invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        handler.postDelayed(block, Math.max(timeMillis, 0L));
        return new RunnableDisposable(this, block);
    }
}
