// Stand-in for the AppLovin SDK's full-screen ad activity: runPostedTask runs (once) the task the
// activity posted for the main thread.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public Runnable pendingTask;

    public static void runPostedTask(AppLovinFullscreenActivity target) {
        if (target != null && target.pendingTask != null) {
            Runnable task = target.pendingTask;
            target.pendingTask = null;
            task.run();
        }
    }
}
