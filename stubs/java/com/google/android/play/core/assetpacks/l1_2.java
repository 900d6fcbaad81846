// Stand-in for Play asset delivery: the receiver of state broadcasts; b is the registry they go to.
package com.google.android.play.core.assetpacks;

public final class l1_2 {
    public final w_2 b;

    public l1_2(w_2 registry) {
        this.b = registry;
    }
}
