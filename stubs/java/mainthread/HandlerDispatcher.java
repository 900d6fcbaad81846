// Stand-in for kotlinx-coroutines-android's HandlerContext: a dispatcher that posts blocks to a
// Handler's looper (the main looper for Dispatchers.Main).
package mainthread;

import android.os.Handler;
import android.os.Looper;

import async.Dispatcher;
import kotlin.coroutines.CoroutineContext;

public final class HandlerDispatcher extends Dispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return Looper.myLooper() != handler.getLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        handler.post(block);
    }
}
