// Stand-in for Play asset delivery: session-store step that records a session bundle ("session_id"); true when the session is new.
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

import java.util.function.Supplier;

public final class z0_2 implements Supplier<Object> {
    public final g1_2 store;
    public final Bundle bundle;
    public final int kind;

    public z0_2(g1_2 store, Bundle bundle, int kind) {
        this.store = store;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public Object get() {
        int sessionId = bundle.getInt("session_id", -1);
        if (sessionId < 0 || store.sessions.containsKey(sessionId)) {
            return Boolean.FALSE;
        }
        store.sessions.put(sessionId, bundle);
        return Boolean.TRUE;
    }
}
