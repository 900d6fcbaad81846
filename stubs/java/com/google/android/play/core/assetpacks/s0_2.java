// Stand-in for Play asset delivery: the error of fetching the next extraction task; b is its session id (negative when none).
package com.google.android.play.core.assetpacks;

public final class s0_2 extends RuntimeException {
    public final int b;

    public s0_2(String message, int sessionId) {
        super(message);
        this.b = sessionId;
    }
}
