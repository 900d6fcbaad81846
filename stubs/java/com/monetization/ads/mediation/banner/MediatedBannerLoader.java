// Stand-in for the Yandex Mobile Ads (com.monetization.ads) mediated banner loader:
// runPostedTask runs (once) the task the controller posted for the main thread.
package com.monetization.ads.mediation.banner;

public final class MediatedBannerLoader {
    private MediatedBannerLoader() {
    }

    public static void runPostedTask(MediatedBannerController controller) {
        if (controller != null && controller.pendingTask != null) {
            Runnable task = controller.pendingTask;
            controller.pendingTask = null;
            task.run();
        }
    }
}
