// Stand-in for androidx.lifecycle's ProcessLifecycleOwner (lifecycle-process): only the posted task
// that DispatchRunnable type 1 runs.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
	public Runnable pendingTask;

	public static void runDelayedTask(ProcessLifecycleOwner owner) {
		if (owner != null && owner.pendingTask != null) {
			owner.pendingTask.run();
		}
	}
}
