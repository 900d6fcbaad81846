// Stand-in for Play asset delivery: the extraction session store; b runs one step on it under its lock.
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class g1_2 {
    public final Map<Integer, Bundle> sessions = new HashMap<>();

    public synchronized Object b(Supplier<?> step) {
        return step.get();
    }
}
