// Stand-in for Play asset delivery: AssetPackStates, the states of the requested packs by name.
package com.google.android.play.core.assetpacks;

import java.util.HashMap;
import java.util.Map;

public final class e0_2 {
    public final Map<String, bn> packStates = new HashMap<>();
}
