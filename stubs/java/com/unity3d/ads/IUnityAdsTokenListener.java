// Stand-in for Unity Ads: receives the bidding token (null when the SDK is not initialized).
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
