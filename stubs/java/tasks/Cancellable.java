// Stand-in for a task library's cancellation handle: cancel() stops what it stands for.
package tasks;

public interface Cancellable {
    void cancel();
}
