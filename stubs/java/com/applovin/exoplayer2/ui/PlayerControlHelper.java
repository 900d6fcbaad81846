// Stand-in for the AppLovin SDK's bundled ExoPlayer controls:
// runPostedTask runs (once) the task the object posted for the main thread.
package com.applovin.exoplayer2.ui;

public class PlayerControlHelper {
    public Runnable pendingTask;

    public static void runPostedTask(PlayerControlHelper target) {
        if (target != null && target.pendingTask != null) {
            Runnable task = target.pendingTask;
            target.pendingTask = null;
            task.run();
        }
    }
}
