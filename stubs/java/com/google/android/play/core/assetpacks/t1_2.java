// Stand-in for Play asset delivery: the pack manager's job run when its first listener registers:
// it refreshes the registry and tells it the states of the packs still on their way.
package com.google.android.play.core.assetpacks;

public final class t1_2 implements Runnable {
    public final g2_2 manager;
    public final int kind;

    public t1_2(g2_2 manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.b.refresh();
        manager.reportActive();
    }
}
