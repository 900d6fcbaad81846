// Stand-in for Play asset delivery: a session id message.
package com.google.android.play.core.assetpacks;

public final class d1_2 {
    public final int a;

    public d1_2(int sessionId) {
        this.a = sessionId;
    }
}
