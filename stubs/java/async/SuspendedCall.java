// Stand-in for kotlinx.coroutines' CancellableContinuation: a suspended call that is resumed once,
// in the calling thread (resumeUndispatched), with a value.
package async;

public class SuspendedCall {
    private final Runnable onResume;
    public volatile boolean resumed;
    public Object value;
    public Dispatcher resumedOn;

    public SuspendedCall(Runnable onResume) {
        this.onResume = onResume;
    }

    /**
     * Resumes the call with the value without dispatching; a second resume is ignored.
     */
    public void resumeOn(Dispatcher dispatcher, Object value) {
        synchronized (this) {
            if (resumed) {
                return;
            }
            resumed = true;
            this.value = value;
            this.resumedOn = dispatcher;
        }
        if (onResume != null) {
            onResume.run();
        }
    }
}
