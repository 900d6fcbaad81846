// Stand-in for Play asset delivery: the handler of y1_2 tasks; it records the pack through a (PooledTask kind 8).
package com.google.android.play.core.assetpacks;

import ads2.PooledTask;
import extraction.PackRecorder;

public final class z1_2 {
    public final PackRecorder a = new PackRecorder();

    public void a(y1_2 task) {
        new PooledTask(8, task, this).run();
    }
}
