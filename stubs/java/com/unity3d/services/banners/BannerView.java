// Stand-in for Unity Ads' banner view:
// runPostedTask runs (once) the task the object posted for the main thread.
package com.unity3d.services.banners;

import android.content.Context;
import android.widget.RelativeLayout;

public class BannerView extends RelativeLayout {
    public Runnable pendingTask;

    public BannerView(Context context) {
        super(context);
    }

    public static void runPostedTask(BannerView target) {
        if (target != null && target.pendingTask != null) {
            Runnable task = target.pendingTask;
            target.pendingTask = null;
            task.run();
        }
    }
}
