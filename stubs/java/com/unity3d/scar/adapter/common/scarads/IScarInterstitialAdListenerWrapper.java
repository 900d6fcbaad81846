// Stand-in for Unity Ads' SCAR (Google ads in Unity) adapter: where a SCAR interstitial's show events go.
package com.unity3d.scar.adapter.common.scarads;

public interface IScarInterstitialAdListenerWrapper {
    void onAdOpened();

    void onAdClosed();

    void onAdFailedToShow(int code, String message);

    void onAdImpression();

    void onAdClicked();
}
