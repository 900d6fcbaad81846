// Stand-in for the AppLovin (MAX) SDK's native ad placer:
// runPostedTask runs (once) the task the object posted for the main thread.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public Runnable pendingTask;

    public static void runPostedTask(MaxAdPlacer target) {
        if (target != null && target.pendingTask != null) {
            Runnable task = target.pendingTask;
            target.pendingTask = null;
            task.run();
        }
    }
}
