/*
 * A Cancellable whose cancel does nothing, for handles with no work to stop.
 */
package cancel;

import tasks.Cancellable;

public final class NoOpCancellable implements Cancellable {
    @Override
    public final void cancel() {
    }
}
