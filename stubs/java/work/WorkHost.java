// Stand-in for a work library's host: its scheduler runs submitted work items on a background
// thread (PooledTask 14 submits them).
package work;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkHost {
    public final ExecutorService scheduler;

    public WorkHost() {
        this(Executors.newSingleThreadExecutor());
    }

    public WorkHost(ExecutorService scheduler) {
        this.scheduler = scheduler;
    }
}
