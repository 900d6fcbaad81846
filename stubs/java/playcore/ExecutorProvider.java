// Stand-in for Play asset delivery: the library's provider of its background executor.
package playcore;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorProvider {
    private Executor executor;

    /** Returns the one background executor, made on first use. */
    public synchronized Object a() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "assetpacks");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }
}
