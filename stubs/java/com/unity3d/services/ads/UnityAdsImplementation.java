// Stand-in for Unity Ads: hands the bidding token to a token listener (null before initialization).
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.UnityAds;

import java.util.UUID;

public final class UnityAdsImplementation {
    private static final String TOKEN = UUID.randomUUID().toString();

    private UnityAdsImplementation() {
    }

    public static void notifyTokenListener(IUnityAdsTokenListener listener) {
        if (listener != null) {
            listener.onUnityAdsTokenReady(UnityAds.isInitialized() ? TOKEN : null);
        }
    }
}
