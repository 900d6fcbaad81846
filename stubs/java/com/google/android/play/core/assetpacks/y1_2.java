// Stand-in for Play asset delivery: the extraction task that installs a pack: a is the pack name, d its version, e its size.
package com.google.android.play.core.assetpacks;

import extraction.ExtractionTask;

public final class y1_2 extends ExtractionTask {
    public final Object a;
    public final long d;
    public final long e;

    public y1_2(int sessionId, String packName, long version, long size) {
        super(sessionId);
        this.a = packName;
        this.d = version;
        this.e = size;
    }
}
