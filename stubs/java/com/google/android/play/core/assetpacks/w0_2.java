// Stand-in for Play asset delivery: session-store step that drops a finished session.
package com.google.android.play.core.assetpacks;

import java.util.function.Supplier;

public final class w0_2 implements Supplier<Object> {
    public final g1_2 store;
    public final int sessionId;

    public w0_2(g1_2 store, int sessionId) {
        this.store = store;
        this.sessionId = sessionId;
    }

    @Override
    public Object get() {
        return store.sessions.remove(sessionId);
    }
}
