// Stand-in for Unity Ads' SCAR (Google ads in Unity) adapter: the v2300 banner; loadAd reports loaded (failed when offline) to the given
// listener on the main looper, and isLoaded() tells the result.
package com.unity3d.scar.adapter.v2300.scarads;

import android.content.Context;

import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;

import standin.AdNet;

public class ScarBannerAd {
    private final Context context;
    private final String placementId;
    private volatile boolean loaded;

    public ScarBannerAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(IScarLoadListener listener) {
        boolean online = AdNet.online(context);
        AdNet.post(() -> {
            loaded = online;
            if (listener == null) {
                return;
            }
            if (online) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(2, "No internet connection for " + placementId);
            }
        });
    }
}
