// Stand-in for Play asset delivery: the session service; b marks a session failed.
package com.google.android.play.core.assetpacks;

import java.util.HashSet;
import java.util.Set;

public final class j2_2 {
    public final Set<Integer> failedSessions = new HashSet<>();

    public synchronized void b(int sessionId) {
        failedSessions.add(sessionId);
    }
}
