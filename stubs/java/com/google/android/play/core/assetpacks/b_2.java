// Stand-in for Play asset delivery: the AssetPackManager interface (the implementation is g2_2 / AssetPackManagerImpl).
package com.google.android.play.core.assetpacks;

public interface b_2 {
}
