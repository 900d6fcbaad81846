// Stand-in for Play asset delivery: AssetPackLocation, the folder holding a completed pack.
package com.google.android.play.core.assetpacks;

public final class d0_2 {
    /** The pack's folder. */
    public final String path;

    public d0_2(String path) {
        this.path = path;
    }
}
