// Stand-in for AppMetrica: a reporting component; its posted run handles the work queued for it.
package io.appmetrica.analytics.impl;

import java.util.ArrayDeque;
import java.util.Queue;

public class ComponentUnit {
    public final Queue<Runnable> pending = new ArrayDeque<>();

    public void onPostedRun() {
        Runnable work;
        while ((work = pending.poll()) != null) {
            work.run();
        }
    }
}
