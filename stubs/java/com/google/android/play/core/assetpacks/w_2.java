// Stand-in for Play asset delivery: the pack-state listener registry. Each state goes to the listeners
// on the main looper (PooledTask kind 3); it also holds the session store and the extractor.
package com.google.android.play.core.assetpacks;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

import ads2.PooledTask;
import listener.ListenerRegistry;
import playcore.PlayCoreLogger;

public final class w_2 extends ListenerRegistry {
    /** The registered listeners (the same set as listeners). */
    public final Set<Object> d = listeners;
    public final g1_2 g = new g1_2();
    public final t0_2 h = new t0_2();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public w_2() {
        super(new PlayCoreLogger("AssetPackServiceListenerRegistry"));
    }

    /** Tells the listeners registered when it runs on the main looper of a state. */
    public void a(bn state) {
        mainHandler.post(new PooledTask(3, state, this));
    }

    /** A state broadcast: its extras name the pack, status, error code and byte counts. */
    public void b(Intent intent) {
        a(new bn(intent.getStringExtra("pack_name"), intent.getIntExtra("status", 0),
                intent.getIntExtra("error_code", 0), intent.getLongExtra("bytes_downloaded", 0L),
                intent.getLongExtra("total_bytes", 0L)));
    }
}
