// Stand-in for Unity Ads' show operation state:
// runPostedTask runs (once) the task the object posted for the main thread.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public Runnable pendingTask;

    public static void runPostedTask(ShowOperationState target) {
        if (target != null && target.pendingTask != null) {
            Runnable task = target.pendingTask;
            target.pendingTask = null;
            task.run();
        }
    }
}
