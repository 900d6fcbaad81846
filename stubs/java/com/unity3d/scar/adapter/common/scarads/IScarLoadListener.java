// Stand-in for Unity Ads' SCAR (Google ads in Unity) adapter: told when a SCAR ad has loaded or failed to load.
package com.unity3d.scar.adapter.common.scarads;

public interface IScarLoadListener {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);
}
