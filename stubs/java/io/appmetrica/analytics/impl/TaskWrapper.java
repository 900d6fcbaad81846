// Stand-in for AppMetrica: wraps one task; execute runs it.
package io.appmetrica.analytics.impl;

public class TaskWrapper {
    private final Runnable task;
    public int executions;

    public TaskWrapper(Runnable task) {
        this.task = task;
    }

    public void execute() {
        executions++;
        task.run();
    }
}
