// Stand-in for Play asset delivery: the extractor's queue of pending tasks.
package extraction;

import java.util.ArrayDeque;

public final class TaskQueue {
    private final ArrayDeque<ExtractionTask> tasks = new ArrayDeque<>();

    public synchronized void add(ExtractionTask task) {
        tasks.add(task);
    }

    /** The next task, or null when none is queued. */
    public synchronized ExtractionTask a() {
        return tasks.poll();
    }
}
