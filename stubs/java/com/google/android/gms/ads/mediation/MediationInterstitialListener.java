// Stand-in for Google Mobile Ads (play-services-ads): how a mediation adapter reports its interstitial's show events.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
    void onAdOpened(MediationInterstitialAdapter adapter);

    void onAdClosed(MediationInterstitialAdapter adapter);
}
