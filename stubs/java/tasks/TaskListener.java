// Stand-in for a task library's completion listener: PooledTask 15 only checks it is there.
package tasks;

public interface TaskListener {
}
