// Stand-in for Play asset delivery: one kind of extraction task.
package com.google.android.play.core.assetpacks;

import extraction.ExtractionTask;

public final class p1_2 extends ExtractionTask {
    public p1_2(int sessionId) {
        super(sessionId);
    }
}
