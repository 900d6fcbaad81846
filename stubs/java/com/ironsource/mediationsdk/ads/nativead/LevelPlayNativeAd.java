// Stand-in for the IronSource / LevelPlay SDK's native ad: runPostedTask runs (once) the task the
// ad posted for the main thread.
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public Runnable pendingTask;

    public static void runPostedTask(LevelPlayNativeAd ad) {
        if (ad != null && ad.pendingTask != null) {
            Runnable task = ad.pendingTask;
            ad.pendingTask = null;
            task.run();
        }
    }
}
