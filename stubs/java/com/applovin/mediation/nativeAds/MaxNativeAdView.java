// Stand-in for the AppLovin (MAX) SDK's native ad view: runPostedTask runs (once) the task the
// view posted for the main thread.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public Runnable pendingTask;

    public MaxNativeAdView(Context context) {
        super(context);
    }

    public static void runPostedTask(MaxNativeAdView target) {
        if (target != null && target.pendingTask != null) {
            Runnable task = target.pendingTask;
            target.pendingTask = null;
            task.run();
        }
    }
}
