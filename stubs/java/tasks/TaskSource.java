// Stand-in for a task library's task source: PooledTask 15 only checks it is there.
package tasks;

public final class TaskSource {
}
