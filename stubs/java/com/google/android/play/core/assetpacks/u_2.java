// Stand-in for Play asset delivery: a background job of the pack manager for one pack, by kind:
// 1 copies a pending pack into its location, 2 removes the pack (completing the task source).
package com.google.android.play.core.assetpacks;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class u_2 implements Runnable {
    public final int kind;
    public final g2_2 manager;
    public final String packName;
    public final TaskCompletionSource source;

    public u_2(int kind, g2_2 manager, String packName, TaskCompletionSource source) {
        this.kind = kind;
        this.manager = manager;
        this.packName = packName;
        this.source = source;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                manager.download(packName);
                break;
            default:
                try {
                    manager.remove(packName);
                    source.setResult(null);
                } catch (Exception e) {
                    source.setException(e);
                }
                break;
        }
    }
}
