// Stand-in for Play asset delivery: the extraction task that verifies a pack: a is the pack name, c its version, d its size.
package com.google.android.play.core.assetpacks;

import extraction.ExtractionTask;

public final class r1_2 extends ExtractionTask {
    public final Object a;
    public final long c;
    public final long d;

    public r1_2(int sessionId, String packName, long version, long size) {
        super(sessionId);
        this.a = packName;
        this.c = version;
        this.d = size;
    }
}
