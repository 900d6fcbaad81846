// Stand-in for Play asset delivery: the pack extractor: its task queue h, a handler per task kind, the loop flag i and the session
// service j; a records a failed session.
package com.google.android.play.core.assetpacks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import extraction.TaskHandler;
import extraction.TaskQueue;
import playcore.ComponentProvider;
import playcore.PlayCoreLogger;

public final class t0_2 {
    public static final PlayCoreLogger k = new PlayCoreLogger("ExtractorLooper");

    public final TaskHandler b = new TaskHandler();
    public final TaskHandler c = new TaskHandler();
    public final TaskHandler d = new TaskHandler();
    public final s1_2 e = new s1_2();
    public final TaskHandler f = new TaskHandler();
    public final z1_2 g = new z1_2();
    public final TaskQueue h = new TaskQueue();
    public final AtomicBoolean i = new AtomicBoolean(false);
    public final ComponentProvider j = new ComponentProvider(new j2_2());
    public final Map<Integer, Exception> failures = new HashMap<>();

    public synchronized void a(int sessionId, Exception error) {
        failures.put(sessionId, error);
    }
}
