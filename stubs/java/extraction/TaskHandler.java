// Stand-in for Play asset delivery: a handler of the extractor's tasks; records what it handled.
package extraction;

import java.util.ArrayList;
import java.util.List;

public class TaskHandler {
    public final List<ExtractionTask> handled = new ArrayList<>();

    public synchronized void a(ExtractionTask task) {
        handled.add(task);
    }
}
