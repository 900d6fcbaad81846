// Stand-in for Unity Ads' SCAR bidding manager:
// runPostedTask runs (once) the task the object posted for the main thread.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public Runnable pendingTask;

    public static void runPostedTask(BiddingBaseManager target) {
        if (target != null && target.pendingTask != null) {
            Runnable task = target.pendingTask;
            target.pendingTask = null;
            task.run();
        }
    }
}
