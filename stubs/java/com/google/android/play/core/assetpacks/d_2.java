// Stand-in for Play asset delivery: AssetPackStateUpdateListener.
package com.google.android.play.core.assetpacks;

public interface d_2 {
    void onStateUpdate(bn state);
}
