// Stand-in for AppMetrica: holds scheduled tasks; runScheduled runs and clears them, runAll does
// so for each scheduler given.
package io.appmetrica.analytics.impl;

import java.util.ArrayList;
import java.util.List;

public class TaskScheduler {
    public final List<Runnable> scheduled = new ArrayList<>();

    public void runScheduled() {
        List<Runnable> tasks = new ArrayList<>(scheduled);
        scheduled.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public static void runAll(Object[] schedulers) {
        if (schedulers == null) {
            return;
        }
        for (Object scheduler : schedulers) {
            if (scheduler instanceof TaskScheduler) {
                ((TaskScheduler) scheduler).runScheduled();
            }
        }
    }
}
