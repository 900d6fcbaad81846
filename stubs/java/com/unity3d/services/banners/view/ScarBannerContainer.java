// Stand-in for Unity Ads' SCAR banner container:
// runPostedTask runs (once) the task the object posted for the main thread.
package com.unity3d.services.banners.view;

import android.content.Context;
import android.widget.FrameLayout;

public class ScarBannerContainer extends FrameLayout {
    public Runnable pendingTask;

    public ScarBannerContainer(Context context) {
        super(context);
    }

    public static void runPostedTask(ScarBannerContainer target) {
        if (target != null && target.pendingTask != null) {
            Runnable task = target.pendingTask;
            target.pendingTask = null;
            task.run();
        }
    }
}
