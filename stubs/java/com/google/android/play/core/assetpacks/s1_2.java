// Stand-in for Play asset delivery: the handler of r1_2 tasks; it records the pack through a (PooledTask kind 7).
package com.google.android.play.core.assetpacks;

import ads2.PooledTask;
import extraction.PackRecorder;

public final class s1_2 {
    public final PackRecorder a = new PackRecorder();

    public void a(r1_2 task) {
        new PooledTask(7, task, this).run();
    }
}
