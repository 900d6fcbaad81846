// Stand-in for Play asset delivery: one kind of extraction task.
package com.google.android.play.core.assetpacks;

import extraction.ExtractionTask;

public final class n0_2 extends ExtractionTask {
    public n0_2(int sessionId) {
        super(sessionId);
    }
}
